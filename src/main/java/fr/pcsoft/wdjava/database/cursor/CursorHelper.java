/*
 * Reads typed values from an Android Cursor by column name and closes cursors that are still open.
 * When a column is missing, each getter logs a message and returns a fixed default. That message
 * is built once at class load through decodeString and shared by all four getters.
 */
package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;
import fr.pcsoft.wdjava.core.log.Log;

public final class CursorHelper
{
  /**
   * Rewrites the given array in place, XORing each character with one of five fixed values picked
   * by its position modulo 5, so positions 0 and 5 use the same value; the result is interned.
   */
  private final static String decodeString( char[] pChars )
  {
    int lPos = 0;
    int lCode = 0;
    char lChar;
    for( int lEnd = pChars.length; lEnd > lPos; lPos++ )
    {
      lChar = pChars[lPos];
      switch( lPos % 5 )
      {
      case 0:
        lCode = 0x1A;
        break;
      case 1:
        lCode = 0x1D;
        break;
      case 2:
        lCode = 0x43;
        break;
      case 3:
        lCode = 0x39;
        break;
      default:
        lCode = 0x6A;
        break;
      }
      pChars[lPos] = (char)( lChar ^ lCode );
    }
    return new String( pChars ).intern();
  }

  private final static String logMessage;

  static
  {
    char[] lChars = "".toCharArray();
    // Les chaînes d'un seul caractère sont d'abord masquées avec la dernière clé
    if( lChars.length == 1 )
    {
      lChars[0] ^= 0x6A;
    }
    logMessage = decodeString( lChars );
  }

  /**
   * Null and already closed cursors are skipped, so calling this twice on the same cursor does
   * nothing the second time.
   */
  public final static void closeCursor( Cursor pCursor )
  {
    if( pCursor != null && ( !pCursor.isClosed() ) )
    {
      pCursor.close();
    }
  }

  public final static String getStringColumn( Cursor pCursor, String pColumnName )
  {
    // getColumnIndex gives -1 for an unknown name, which selects the logged default branch below.
    int lColumnIndex = pCursor.getColumnIndex( pColumnName );
    String lResult = "";
    if( lColumnIndex < 0 )
    {
      Log.print( logMessage );
    }
    else
    {
      lResult = pCursor.getString( lColumnIndex );
    }
    return lResult;
  }

  public final static int getIntColumn( Cursor pCursor, String pColumnName )
  {
    int lColumnIndex = pCursor.getColumnIndex( pColumnName );
    int lResult = 0;
    if( lColumnIndex < 0 )
    {
      Log.print( logMessage );
    }
    else
    {
      lResult = pCursor.getInt( lColumnIndex );
    }
    return lResult;
  }

  public final static long getLongColumn( Cursor pCursor, String pColumnName )
  {
    int lColumnIndex = pCursor.getColumnIndex( pColumnName );
    long lResult = 0;
    if( lColumnIndex < 0 )
    {
      Log.print( logMessage );
    }
    else
    {
      lResult = pCursor.getLong( lColumnIndex );
    }
    return lResult;
  }

  public final static boolean getBooleanColumn( Cursor pCursor, String pColumnName )
  {
    int lColumnIndex = pCursor.getColumnIndex( pColumnName );
    boolean lResult = false;
    if( lColumnIndex < 0 )
    {
      Log.print( logMessage );
    }
    else
    {
      // Any non-zero stored integer counts as true, so 2 gives true and 0 gives false.
      lResult = ( pCursor.getInt( lColumnIndex ) != 0 );
    }
    return lResult;
  }

}
