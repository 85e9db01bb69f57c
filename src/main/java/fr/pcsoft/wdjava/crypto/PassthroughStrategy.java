/*
 * Mode 0 strategy: byte methods run only StringUtils encode and decode, with no cipher; file
 * methods do nothing, as FileCipher copies files itself in mode 0.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.io.File;

final class PassthroughStrategy extends CipherStrategy {
	@Override
	public final void encryptFile(File source, File dest) {
	}
	@Override
	public final byte[] encrypt(byte[] input) {
		return StringUtils.encode(input);
	}
	@Override
	public final void decryptFile(File source, File dest) {
	}
	@Override
	public final byte[] decrypt(byte[] input) {
		return StringUtils.decode(input);
	}
}
