/*
 * Orders File objects by full path text, ignoring case.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.util.Comparator;

final class FilePathComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		// The casts throw ClassCastException for anything that is not a File.
		return ((File) obj1).getPath().compareToIgnoreCase(((File) obj2).getPath());
	}
}
