/*
 * File filter that keeps directories and rejects everything else.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
	@Override
	public final boolean accept(File file) {
		return file.isDirectory();
	}
}
