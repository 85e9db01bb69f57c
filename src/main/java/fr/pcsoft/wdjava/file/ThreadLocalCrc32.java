/*
 * Gives each thread its own CRC32, created on that thread's first get, because a CRC32 keeps
 * running state.
 */
package fr.pcsoft.wdjava.file;

import java.util.zip.CRC32;

final class ThreadLocalCrc32 extends ThreadLocal {
	@Override
	protected final Object initialValue() {
		return new CRC32();
	}
}
