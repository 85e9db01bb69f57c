/*
 * Wraps buffer, file and text encryption, decryption and hashing for the runtime. Each full
 * overload enters a context, calls CipherHelper, FileCipher or CryptoProcessor, and leaves the
 * context in finally. The short overloads fill in defaults. Buffers use key type 2 and mode 1,
 * while file and text calls choose algorithm 2 in secondary application mode and 1 otherwise.
 * Failures are reported against the context and become a fallback result (an empty string, false
 * or an empty buffer) rather than an exception reaching the caller.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.CoreException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.crypto.CipherHelper;
import fr.pcsoft.wdjava.crypto.CryptoException;
import fr.pcsoft.wdjava.crypto.CryptoProcessor;
import fr.pcsoft.wdjava.crypto.FileCipher;

public class CryptoFunctions {
	/**
	 * Slots 15 and 16 name the buffer and file encryption contexts and slot 13 the text encryption
	 * context. Slots 3 and 4 name the buffer and file decoding contexts and slot 1 the text
	 * decryption context. Slot 12 is passed when encrypted bytes are turned into a string.
	 */
	private static final String[] encodedStrings = {
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
	};


	public static final WDObjet encryptBuffer(WDObjet pData, WDObjet pKey, int pAlgo)
	{
		// Key type 2 and mode 1 are passed to CipherHelper unchanged, and their meaning is defined
		// there.
		return encryptBuffer(pData, pKey, pAlgo, 2, 1);
	}



	public static final WDObjet encryptBuffer(WDObjet pData, WDObjet pKey, int pAlgo, int pKeyType, int pMode)
	{
		WDContexte contexte = ContextManager.enter(encodedStrings[15]);
		try
		{
			// Data and key are both taken as raw bytes, so a text key is used through its binary
			// form.
			return new WDBuffer(CipherHelper.encrypt(pData.getDonneeBinaire(), pKey.getDonneeBinaire(), pAlgo, pKeyType, pMode));
		}
		catch(CryptoException erreur)
		{
			WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
			// On a crypto failure the caller gets an empty string instead of a buffer.
			return new WDChaine("");
		}
		finally
		{
			contexte.leave();
		}
	}


	// the default algorithm depends on the application mode
	public static WDBooleen encryptFile(String pInputFilename, String pOutputFilename, String pPassword)
	{
		if(Platform.getAppMode() == AppMode.SECONDARY)
			return encryptFile(pInputFilename, pOutputFilename, pPassword, 2, true);
		else
			return encryptFile(pInputFilename, pOutputFilename, pPassword, 1, true);
	}



	public static WDBooleen encryptFile(String pInputFilename, String pOutputFilename, String pPassword, int pAlgo, boolean pMACComputing)
	{
		WDContexte contexte = ContextManager.enter(encodedStrings[16]);
		try
		{
			// true is returned only when FileCipher returns without throwing a CoreException.
			FileCipher.encryptFile(pInputFilename, pOutputFilename, pPassword, pAlgo);
			return new WDBooleen(true);
		}
		catch(CoreException erreur)
		{
			WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			contexte.leave();
		}
	}



	public static WDChaine encryptText(WDObjet pData, String pPassword)
	{
		// Uses the same mode rule as encryptFile: algorithm 2 in secondary mode, 1 otherwise.
		if(Platform.getAppMode() == AppMode.SECONDARY)
			return encryptText(pData, pPassword, 2, true);
		else
			return encryptText(pData, pPassword, 1, true);
	}


	public static WDChaine encryptText(WDObjet pData, String pPassword, int pAlgo, boolean pMACCheck)
	{
		WDContexte contexte = ContextManager.enter(encodedStrings[13]);
		try
		{
			byte[] buffer = FileCipher.encryptWithMode(pData.getDonneeBinaire(), pPassword, pAlgo);
			// In ANSI mode the encrypted bytes become an ANSI string. Otherwise they are decoded
			// into a Unicode string. Both paths use slot 12, so the result type follows the
			// project's mode.
			if(WDProjet.getInstance().isModeAnsi())
				return new WDChaineA(buffer, encodedStrings[12]);
			else
				return new WDChaineU(ValueUtils.decodeBytes(buffer, encodedStrings[12]));
		}
		catch(final CoreException erreur)
		{
			WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
			return new WDChaine("");
		}
		finally
		{
			contexte.leave();
		}
	}
	
	
	 // XOR-decodes an entry of the obfuscated string table
	 private static String decodeStrings(char[] ac) {
			int k = ac.length;
			for (int i = 0; k > i; i++) {
				char c = ac[i];
				int j;
				// For example, character 8 gives 8 % 5 = 3 and is XORed with 85, while character 5
				// wraps back to key 40.
				switch (i % 5) {
				case 0:
					j = 40;
					break;

				case 1:
					j = 4;
					break;

				case 2:
					j = 7;
					break;

				case 3:
					j = 85; // 'U'
					break;

				default:
					j = 36; // '$'
					break;
				}
				ac[i] = (char) (c ^ j);
			}

			return new String(ac).intern();
		}
	    
	    /**
	     * 0x24 is 36, the default key, so a one-character entry is XORed with 36 here and then
	     * with 40 at position 0.
	     */
	    private static char [] toXorChars( String s ) {
			char [] arr = s.toCharArray();
			if ( arr.length == 1 ) {
				arr[0] ^= 0x24;
			}
			return arr;
		}
	    
	    
	    
		public static final WDObjet decodeBuffer(WDObjet pData, WDObjet pKey, int pAlgo)
		{
			// Uses the same defaults as the short encryptBuffer: key type 2 and mode 1.
			return decodeBuffer(pData, pKey, pAlgo, 2, 1);
		}



		public static final WDObjet decodeBuffer(WDObjet pData, WDObjet pKey, int pAlgo, int pKeyType, int pMode)
		{
			WDContexte contexte = ContextManager.enter(encodedStrings[3]);
			try
			{
				return new WDBuffer(CipherHelper.decrypt(pData.getDonneeBinaire(), pKey.getDonneeBinaire(), pAlgo, pKeyType, pMode));
			}
			catch(CryptoException erreur)
			{
				WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
				return new WDChaine("");
			}
			finally
			{
				contexte.leave();
			}
		}



		public static WDBooleen decodeFile(String pInputFilename, String pOutputFilename, String pPassword)
		{
			// Chooses the algorithm by application mode, matching encryptFile.
			if(Platform.getAppMode() == AppMode.SECONDARY)
				return decodeFile(pInputFilename, pOutputFilename, pPassword, 2, true);
			else
				return decodeFile(pInputFilename, pOutputFilename, pPassword, 1, true);
		}



		public static WDBooleen decodeFile(String pInputFilename, String pOutputFilename, String pPassword, int pAlgo, boolean pMACComputing)
		{
			WDContexte contexte = ContextManager.enter(encodedStrings[4]);
			try
			{
				FileCipher.decryptFile(pInputFilename, pOutputFilename, pPassword, pAlgo);
				return new WDBooleen(true);
			}
			catch(CoreException erreur)
			{
				WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
				return new WDBooleen(false);
			}
			finally
			{
				contexte.leave();
			}
		}



		public static WDChaine decryptText(WDObjet pData, String pPassword)
		{
			if(Platform.getAppMode() == AppMode.SECONDARY)
				return decryptText(pData, pPassword, 2, true);
			else
				return decryptText(pData, pPassword, 1, true);
		}


		public static WDChaine decryptText(WDObjet pData, String pPassword, int pAlgo, boolean pMACCheck)
		{
			WDContexte contexte = ContextManager.enter(encodedStrings[1]);

			try
			{
				// The decrypted bytes are returned as a buffer. Only CryptoException is caught
				// here, and it yields an empty string.
				return new WDBuffer(FileCipher.decryptWithMode(pData.getDonneeBinaire(), pPassword, pAlgo));
			}
			catch(final CryptoException erreur)
			{
				WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
				return new WDChaine("");
			}
			finally
			{
				contexte.leave();
			}
		}


		/**
		 * Hash of the data's bytes (the app's key derivation) with the algorithm of CryptoProcessor:
		 * 0, 1 and 16 to 20 are digests, 256 and 272 to 276 keyed hashes (no key is given here).
		 */
		public static final WDObjet hashBuffer(int pAlgo, WDObjet pData)
		{
			// The context name here is a literal rather than a table slot.
			WDContexte contexte = ContextManager.enter("hashBuffer");
			try
			{
				return new WDBuffer(CryptoProcessor.process(pData.getDonneeBinaire(), pAlgo, null));
			}
			catch(CryptoException erreur)
			{
				WDErreurManager.reportError(contexte, erreur.getMessage(), erreur.getDetail());
				// This method falls back to an empty buffer, while the others fall back to an
				// empty string or false.
				return new WDBuffer();
			}
			finally
			{
				contexte.leave();
			}
		}

}
