/*
 * Declares the operations a HyperFile access object offers, with no state and no implementation,
 * so call order and handle lifetime are left to implementers. Nearly every query and update takes
 * a long handle first, often followed by a long item and sometimes an int index or option. Each
 * returns a boolean, String, int or long result. Extending Cloneable only marks implementers whose
 * clone may be used; no clone method is declared here. Members declaring WDJNIException are the
 * ones whose callers must be ready to see that exception.
 */
package fr.pcsoft.wdjava.database.hyperfile.api;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;

public abstract interface HyperFileAccess
  extends Cloneable
{
  /**
   * close takes no handle, unlike release and reset, which each act on a single handle value.
   */
  public abstract void close();

  public abstract void release( long pHandle );

  public abstract void reset( long pHandle );

  public abstract long getCounter();

  /**
   * Callers need to keep the returned HyperFileAccess, since the signature does not say whether
   * the receiver itself is changed or another instance is returned.
   */
  public abstract HyperFileAccess withFlag( boolean pFlag );

  public abstract boolean isRequired( long pHandle )
    throws WDJNIException;

  public abstract boolean isHandleOpen( long pHandle );

  public abstract boolean isCompleted()
    throws WDJNIException;

  public abstract boolean isReady()
    throws WDJNIException;

  public abstract boolean isSame( long pHandle, long pItem );

  public abstract boolean isOpen( long pHandle );

  public abstract boolean isNull( long pHandle );

  public abstract boolean isEqual( long pHandle, long pItem );

  public abstract boolean isLinked( long pHandle );

  public abstract boolean isPresent( long pHandle, long pItem );

  public abstract boolean isAvailable( long pHandle );

  public abstract boolean isValidHandle( long pHandle );

  public abstract boolean isOk( long pHandle );

  public abstract boolean isDeleted( long pHandle );

  public abstract boolean isDirty( long pHandle );

  public abstract boolean isLocked( long pHandle );

  public abstract boolean isInvalid( long pHandle, long pItem );

  public abstract boolean isEnabled( int pIndex );

  public abstract boolean isEof( long pHandle );

  public abstract boolean isFlagSet( long pHandle, long pItem, int pOption );

  public abstract boolean isRecordEmpty( long pHandle );

  public abstract boolean isNamed( String pName );

  public abstract boolean isWdChaine( long pHandle );

  public abstract boolean hasIntPair( long pHandle, long pItem, int pOption );

  public abstract boolean hasIntAt( long pHandle, int pIndex );

  public abstract boolean hasPair( long pHandle, long pItem );

  public abstract boolean hasKey( long pHandle, String pName );

  public abstract boolean hasFlagAt( long pHandle, long pItem, int pOption );

  public abstract boolean hasFlagOf( long pHandle, long pItem, int pOption );

  public abstract boolean hasNamedFlag( long pHandle, String pName );

  /**
   * applyGauge, fetchGaugeValue, fetchGaugeValueById and checkGauge all take a WDJaugeJNI object
   * alongside the handle.
   */
  public abstract boolean applyGauge( long pHandle, int pIndex, WDJaugeJNI pGauge, int pOption );

  public abstract String getStringFromBytes( long pHandle, long pItem, byte[] pData );

  /**
   * Two String parameters follow the byte array, so swapping name and value compiles without
   * error; keep the declared order.
   */
  public abstract String getStringFromBytesKeyed( long pHandle, long pItem, byte[] pData, String pName, String pValue );

  public abstract String getStringFromArray( long pHandle, long pItem, String[] pNames );

  public abstract String getStringFromBytePair( long pHandle, long pItem, byte[] pData, byte[] pOtherData, String pName );

  public abstract String getStringByName( long pHandle, String pName, String pValue, int pOption );

  public abstract String getStringAt( int pIndex );

  public abstract String getStringForKey( long pHandle, long pItem, String pName, String pValue, String pOption );

  public abstract String getStringForKeyBytes( long pHandle, long pItem, String pName, byte[] pData, String pValue );

  public abstract String[] getStringArrayMapped( String[] pNames );

  /**
   * Each returned ExtendedRecordInfo carries key, flags, version and offset from RecordInfo plus
   * label and description.
   */
  public abstract ExtendedRecordInfo[] getChildren( long pHandle );

  public abstract int compareLong( long pHandle, long pItem );

  public abstract int getCountAt( long pHandle );

  public abstract int getSize();

  public abstract int getCode( int pIndex );

  public abstract int getIntField( long pHandle, int pIndex );

  public abstract long getLength( long pHandle );

  public abstract long getLengthAt( long pHandle, long pItem, int pOption )
    throws WDJNIException;

  public abstract long readLongField( long pHandle, int pIndex )
    throws WDJNIException;

  public abstract int fetchGaugeValue( long pHandle, long pItem, WDJaugeJNI pGauge )
    throws WDJNIException;

  public abstract String getStringAtIndex( long pHandle, long pItem, int pIndex )
    throws WDJNIException;

  public abstract int fetchGaugeValueById( long pHandle, WDJaugeJNI pGauge );

  public abstract String getStringAtPair( long pHandle, long pItem )
    throws WDJNIException;

  public abstract long getBaseOffset( long pHandle );

  public abstract int computeIndex( long pHandle, int pIndex, int pOption );

  public abstract int computeIntAt( long pHandle, long pItem, int pOption );

  public abstract String getBytesValue( long pHandle, long pItem, byte[] pData );

  public abstract boolean applyStrings( long pHandle, int pIndex, String pName, String pValue );

  public abstract String getStringsValue( long pHandle, long pItem, String[] pNames );

  public abstract boolean setIntPair( long pHandle, long pItem, int pIndex, int pOption );

  public abstract boolean setIntString( long pHandle, long pItem, int pIndex, String pValue );

  /**
   * This is the only setter in the interface that declares WDJNIException.
   */
  public abstract boolean setStringEntry( long pHandle, long pItem, String pName, int pIndex, String pValue )
    throws WDJNIException;

  public abstract boolean setStringOnly( long pHandle, String pValue );

  public abstract boolean setStringInt( long pHandle, String pValue, int pIndex );

  /**
   * Three consecutive String parameters precede the int, so argument order must be checked
   * carefully at call sites.
   */
  public abstract boolean setStringFlag( long pHandle, String pName, String pValue, String pOption, int pIndex );

  public abstract boolean setBoolFlag( long pHandle, boolean pFlag );

  public abstract long lookupId( String pName );

  public abstract long lookupHandle( String pName );

  public abstract String getStringValue( long pHandle, String pName );

  public abstract boolean checkGauge( long pHandle, long pItem, WDJaugeJNI pGauge );

  /**
   * Takes six Strings, then an int, then a last String; an argument shifted by one position still
   * compiles while it stays among the Strings, so order errors surface only at run time.
   */
  public abstract boolean checkNamedFields( String pFirst, String pSecond, String pThird, String pFourth, String pFifth, String pSixth, int pIndex, String pLast );

  public abstract boolean checkNamedInt( long pHandle, String pName, String pValue, String pOption, int pIndex );

  public abstract String getNameOf( long pHandle, long pItem );

  public abstract String getMessage( long pHandle )
    throws WDJNIException;

  public abstract String getErrorText( long pHandle );

  public abstract long readHandle( long pHandle, int pIndex );

  public abstract String readStringAt( long pHandle, long pItem )
    throws WDJNIException;

  public abstract String readNamedString( long pHandle, long pItem )
    throws WDJNIException;

  /**
   * Unlike readLongField, this variant takes an item and a long value before the int index.
   */
  public abstract long readLongFieldAt( long pHandle, long pItem, long pValue, int pIndex );

  /**
   * Returns a WDChaine for a handle, item and name array, whereas isWdChaine takes only a handle
   * and gives a boolean.
   */
  public abstract WDChaine getWdChaine( long pHandle, long pItem, String[] pNames );
}
