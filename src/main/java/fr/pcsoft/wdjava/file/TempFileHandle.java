/*
 * Wraps a RandomAccessFile opened at construction, together with its absolute path, an id and the
 * label of any byte-order mark found by AppFiles.detectBom. closeAndDelete closes the file,
 * deletes it when deleteOnClose is set, then clears every field.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class TempFileHandle {
	private static final String writeMode;
	String path = "";
	RandomAccessFile file = null;
	Integer id = null;
	boolean deleteOnClose = false;
	private String type = null;
	static {
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 'S';
		}
		writeMode = decode(chars);
	}

	public TempFileHandle(File file, Integer id, int mode) throws IOException {
		path = file.getAbsolutePath();
		this.id = id;
		// Mode 0 picks the first access-mode string, and any other value picks writeMode.
		this.file = (mode == 0 ? new RandomAccessFile(file, "") : new RandomAccessFile(file, writeMode));
		Bom bom = AppFiles.detectBom(file);
		if (bom != null)
			type = bom.label;
	}

	/**
	 * Each char is XORed with a key by position mod 5 ('9', '8', '8', '\37', 'S').
	 */
	private static String decode(char[] chars) {
		int len = chars.length;

		for (int i = 0; len > i; ++i) {
			char charAt = chars[i];

			int xorValue;
			switch (i % 5) {
			case 0:
				xorValue = '9';
				break;
			case 1:
				xorValue = '8';
				break;
			case 2:
				xorValue = '8';
				break;
			case 3:
				xorValue = '\37';
				break;
			case 4:
			default:
				xorValue = 'S';
			}
			char decodedValue = (char) (charAt ^ xorValue);
			chars[i] = decodedValue;
		}
		return new String(chars).intern();
	}

	private void clear() {
		path = null;
		id = null;
		file = null;
		type = null;
	}

	public final void closeAndDelete() throws IOException {
		try {
			if (file != null)
				file.close();
		} finally {
			if (deleteOnClose)
				new File(path).delete();
			clear();
		}
	}

	@Override
	public final String toString() {
		return path;
	}
}
