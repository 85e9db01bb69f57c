/*
 * Detects a byte-order mark by reading the longest possible signature through a
 * PushbackInputStream in the constructor, then pushing those bytes back so reading still starts at
 * the first byte. The detected Bom, or null, is kept in bom. A caller that wants the content
 * without the mark calls skipBom before reading. Every other method delegates to the pushback
 * stream.
 */
package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class BomInputStream extends InputStream {
	private final PushbackInputStream pushback;
	public final Bom bom;
	private boolean bomSkipped = false;

	public BomInputStream(InputStream stream) throws IOException {
		// The pushback buffer is sized to the longest signature so that every byte read for
		// detection can be unread.
		pushback = new PushbackInputStream(stream, Bom.getMaxLength());
		byte[] buffer = new byte[Bom.getMaxLength()];
		int length = pushback.read(buffer);
		Bom bom = null;
		// Cases run on the count actually read and fall through from longer to shorter signatures
		// when nothing matches. A count of -1, 0 or 1 hits no case, so bom stays null.
		switch (length) {
		case 4:
			if (Bom.ANSI.matches(buffer))
				bom = Bom.ANSI;
			else if (Bom.UTF8.matches(buffer))
				bom = Bom.UTF8;
			if (bom != null)
				break;
			// no 4-byte signature: try the shorter ones
		case 3:
			if (Bom.NONE.matches(buffer)) {
				bom = Bom.NONE;
				break;
			}
			// no 3-byte signature: try the 2-byte ones
		case 2:
			if (Bom.EMPTY.matches(buffer))
				bom = Bom.EMPTY;
			else if (Bom.UTF16_BE.matches(buffer))
				bom = Bom.UTF16_BE;
			break;
		}
		this.bom = bom;
		// read returns -1 at end of stream, and unread cannot take a negative length, so nothing
		// is pushed back in that case.
		if (length > 0)
			pushback.unread(buffer, 0, length);
	}

	/**
	 * Skips the detected signature at most once and does nothing when no Bom was found. It returns
	 * this, so calls can be chained. It only acts correctly before any read, while the unread
	 * bytes are still at the front.
	 */
	public final BomInputStream skipBom() throws IOException {
		if ((!bomSkipped) && (bom != null)) {
			pushback.skip(bom.getSignature().length);
			bomSkipped = true;
		}
		return this;
	}

	@Override
	public final int available() throws IOException {
		return pushback.available();
	}

	@Override
	public final void close() throws IOException {
		pushback.close();
	}

	@Override
	public final synchronized void mark(int readlimit) {
		pushback.mark(readlimit);
	}

	@Override
	public final boolean markSupported() {
		return pushback.markSupported();
	}

	@Override
	public final int read() throws IOException {
		return pushback.read();
	}

	@Override
	public final int read(byte[] buffer) throws IOException {
		return pushback.read(buffer, 0, buffer.length);
	}

	@Override
	public final int read(byte[] buffer, int off, int len) throws IOException {
		return pushback.read(buffer, off, len);
	}

	@Override
	public final synchronized void reset() throws IOException {
		pushback.reset();
	}

	@Override
	public final long skip(long n) throws IOException {
		return pushback.skip(n);
	}
}
