/*
 * Storage exception that carries a numeric error code.
 */
package fr.pcsoft.wdjava.file;

public final class WDStorageException extends fr.pcsoft.wdjava.core.exception.CoreException {
	/**
	 * Only the (int, String) constructor sets this, so the other constructors leave getErrorCode
	 * returning 0.
	 */
	private int code = 0;

	public WDStorageException(int code, String message) {
		super(message);
		this.code = code;
	}

	public WDStorageException(String message) {
		super(message);
	}

	public WDStorageException(String message, String reason) {
		super(message, reason);
	}

	@Override
	public final int getErrorCode() {
		return code;
	}
}
