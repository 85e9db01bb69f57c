/*
 * Holds one eagerly created instance with a root array, a count and a ready flag.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;

final class StorageRoots {
	private static StorageRoots instance = new StorageRoots();
	private File[] roots = null;
	private int count = 0;
	private boolean ready = true;

	private StorageRoots() {
	}
}
