/*
 * Map from a key to a list of values, whose methods lock on the map object.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Table associant à chaque clef une liste de valeurs.
 */
public class CacheMap<K, V>
{
	private final HashMap<K, List<V>> map = new HashMap<>();

	/** Liste de la clef ; si elle n'existe pas, elle est créée quand p_create, sinon null. */
	public synchronized List<V> getList(K p_key, boolean p_create)
	{
		List<V> list = map.get(p_key);
		if(list == null && p_create)
		{
			list = new ArrayList<>();
			// Stored before returning, so later calls for the key get this same list; the list
			// itself is not synchronized.
			map.put(p_key, list);
		}
		return list;
	}

	public synchronized List<V> remove(K p_key)
	{
		return map.remove(p_key);
	}
}
