/*
 * Defines the four operations each cipher mode supplies: whole-file encryption and decryption, and
 * in-memory byte-array encryption and decryption. FileCipher picks an implementation by mode (0
 * passthrough, 2 PbeCipher, other modes SecretKeyStrategy) and calls these methods.
 */
package fr.pcsoft.wdjava.crypto;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

abstract class CipherStrategy {
	public abstract void encryptFile(File source, File dest);
	public abstract byte[] encrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
	public abstract void decryptFile(File source, File dest);
	public abstract byte[] decrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
