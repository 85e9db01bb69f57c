package fr.pcsoft.wdjava.core.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.log.Log;

/**
 * Gestion d'un cache de champ de type LRU
 */
public  class LruCache<C, V> implements Cache<C, V> {

	private static final   String []         messages                            = { //
		decode( toXorChars( "" ) ), //
		decode( toXorChars( "" ) ), //
		decode( toXorChars( "" ) ), }; //
	private                int               size                                = 0;

	/**
	 * La taille max du cache
	 */
	private int maxSize = 0;

	private final LinkedHashMap<C, V> entries;

	/**
	 * Constructeur par défaut
	 */
	public LruCache()
	{
		super();

		// Initialisation du cache avec une capacité maximum de 10 x 1024 x 1024 unités
		Log.printLine( true, messages[ 1 ] );

		maxSize = 1024 * 1024 * 10;
		entries = new LinkedHashMap<C, V>( 0, 0.75f, true );
	}

	private static String decode( char[] pData )
	{
		int taille = pData.length;

		for( int i = 0; taille > i; i++ ) {
			int valueXOR;

			switch( i % 5 ) {
				case 0:
					valueXOR = 7;
					break;
				case 1:
					valueXOR = 69;
					break;
				case 2:
					valueXOR = 55;
					break;
				case 3:
					valueXOR = 74;
					break;
				default:
					valueXOR = 59;
					break;
			}

			pData[ i ] = (char) ( pData[ i ] ^ valueXOR );
		}

		return new String( pData ).intern();
	}

	private static char[] toXorChars( String pData )
	{
		char[] chars = pData.toCharArray();

		if( chars.length == 1 ) {
			chars[ 0 ] ^= 59;
		}
		return chars;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.core.cache.Cache#get(java.lang.Object)
	 */
	@Override
	public final V get( C pKey )
	{
		V result = null;
		if( pKey != null ) {
			synchronized( this ) {
				result = entries.get( pKey );
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.core.cache.Cache#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public final V put( C pKey, final V pValue )
	{
		if( pKey == null || pValue == null ) {
			Log.print( messages[ 2 ] );
			return null;
		}

		V previous;
		synchronized( this ) {
			size += Math.abs( sizeOf( pValue ) );
			previous = entries.put( pKey, pValue );
			if( previous != null ) {
				size -= Math.abs( sizeOf( previous ) );
			}
		}
		trimToSize( maxSize );
		return previous;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.core.cache.Cache#clear()
	 */
	@Override
	public final synchronized void clear()
	{
		if( entries != null ) {
			entries.clear();
		}
		size = 0;
	}

	/**
	 * Remove the eldest entries until the total of remaining entries is at or below the requested size.
	 *
	 * @param pMaxSize - the maximum size of the cache before returning.
	 */
	private void trimToSize( int pMaxSize )
	{
		while( true ) {
			Map.Entry<C, V> toEvict;
			synchronized( this ) {
				if( size < 0 || ( entries.isEmpty() && size != 0 ) ) {
					Log.print( messages[ 0 ] );
					size = 0;
					entries.clear();
					break;
				}
				if( size <= pMaxSize || entries.isEmpty() ) {
					break;
				}

				toEvict = entries.entrySet().iterator().next();
				entries.remove( toEvict.getKey() );
				size -= sizeOf( toEvict.getValue() );
			}
		}
	}

	/**
	 * Calcule la taille d'une entrée.
	 *
	 * @param pValue - the entry whose size must be calculated.
	 * @return The size of an entry in units.
	 */
	public int sizeOf( final V pValue )
	{
		// Valeur par défaut : un objet est de taille 1 par défaut
		return 1;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see fr.pcsoft.wdjava.core.cache.Cache#remove(java.lang.Object)
	 */
	@Override
	public final V remove( C pKey )
	{
		V previous = null;
		if( pKey != null ) {
			synchronized( this ) {
				previous = entries.remove( pKey );
				if( previous != null ) {
					size -= sizeOf( previous );
				}
			}
		}
		return previous;
	}
}
