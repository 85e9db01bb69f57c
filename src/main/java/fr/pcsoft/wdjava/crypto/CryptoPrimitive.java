/*
 * Base for named byte-to-byte transforms; subclasses use the stored name to pick their algorithm.
 */
package fr.pcsoft.wdjava.crypto;

abstract class CryptoPrimitive {

	protected String name = "";

	public CryptoPrimitive(String name) {
		super();
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public abstract byte[] transform(byte[] input);

}
