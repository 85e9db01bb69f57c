/*
 * Finds a MIME type for a file from the extension in its path, and tells whether a file's
 * canonical path lies under one of the app's external files directories. Every string both methods
 * use comes from one static array, filled at class load by passing each literal through toXorChars
 * and then decode. That array holds the extension keys, the values returned for them and the text
 * logged on a path failure. getMimeType asks the platform MimeTypeMap first and only then walks a
 * fixed chain of comparisons against that array. The array is built by static initialization, so
 * it is ready before any public method runs.
 */
package fr.pcsoft.wdjava.file;

import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Static-only helper with no per-call state: each method reads only its arguments, the platform
 * context or the table built once at class load. The static methods that build the table read no
 * static field, so the table does not depend on where they are declared.
 */
public final class FileUtils
{
	// Table des chaines chiffrées utilisées par la classe
	private static final String[]mimeTable=
	{
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
			decode(toXorChars(""))
	};

	/**
	 * Déchiffre une collection de caractères obtenue par {@link #toXorChars(String)} (XOR sur une clé cyclique de 5 valeurs)
	 *
	 * @param cryptedChars les caractères à déchiffrer
	 * @return la chaine déchiffrée, internée au niveau de la JVM
	 */
	private static String decode(char[] cryptedChars)
	{
		// Loop index and length, the current character, its position in the five-value key cycle,
		// and the key value picked for that position.
		int iChar,iLen;
		char c;
		int j;
		int iTemp;

		// The array is changed in place and then wrapped in a String. toXorChars hands over a
		// fresh array, so no other holder sees the change.
		iLen=cryptedChars.length;
		// Each character is handled on its own. An empty array skips the loop and goes straight to
		// the String construction.
		for (iChar=0;iLen>iChar;iChar++)
		{
			c=cryptedChars[iChar];
			// Only the position within the array picks the key, never the character value, so one
			// character gets different results at different positions.
			j=iChar%5;
			// The key cycles every five positions: index 0 uses 52, 1 uses 108, 2 uses 85, 3 uses
			// 55 and 4 uses 114, then index 5 starts again at 52.
			iTemp=j==0?52:j==1?108:j==2?85:j==3?55:114;

			// XOR with the same key twice gives back the input, so this step undoes itself.
			// Example: at index 7, 7%5 is 2, so the key is 85, and a char of value 65 becomes
			// 65^85 = 20. The cast keeps the result in char range, because both operands fit in 16
			// bits.
			cryptedChars[iChar]=(char)(c^iTemp);
		}
		// intern() makes equal results share one instance. getMimeType still compares with equals,
		// so its lookups do not depend on interning.
		return new String(cryptedChars).intern(); 
	}
	
	/**
	 * Returns true when the file's canonical path starts, ignoring case, with the path of any
	 * directory that getExternalFilesDirs(null) reports. Returns false when nothing matches or
	 * when the canonical path cannot be worked out.
	 */
	public static final boolean isInAppStorage(File f)
	{
		String sCurPath;
		try 
		{
			// The canonical form resolves "." and ".." segments and symbolic links. A path written
			// with "sub/../" is therefore tested by where it really points, not by its spelling.
			sCurPath=f.getCanonicalPath();
		} 
		catch (IOException e) 
		{
			// On failure, the log text is the table string at index 339 followed by the raw path.
			// The file then counts as outside app storage, and the exception is not rethrown.
			Log.reportError(mimeTable[339]+f.getPath(),e);
			return false;
		}

		// The array has one entry per storage volume the platform lists for this app. An entry can
		// be null when that volume is not available right now.
		File[]tab=AppContext.getInstance().context.getExternalFilesDirs(null);
		boolean b;
		String s1;
		String s2;
		// Volumes are checked in the order the platform returns them.
		for (int i=0;i<tab.length;i++)
		{
			// Null entries are skipped, so an unmounted volume can never match and never causes a
			// NullPointerException.
			if(tab[i]!=null)
			{
				// Both sides are lowercased, which makes the prefix test ignore case in either
				// path.
				s1=sCurPath.toLowerCase();
				s2=tab[i].getPath().toLowerCase();
				
				// Plain string prefix test. Example: with directory
				// /storage/emulated/0/Android/data/app/files, the path
				// /storage/emulated/0/Android/data/app/files/doc.pdf starts with it, so the method
				// returns true.
				b=s1.startsWith(s2);
				// Returns on the first matching volume, and later entries are not examined.
				if(b)
					return true;
			}
		}
		// Reached when every entry is null, none is a prefix, or the array is empty.
		return false;
	}
	
	/**
	 * Always returns false; no argument or state can change the result.
	 */
	public static final boolean isEnabled()
	{
		return false;
	}

	/**
	 * Copies the literal into a char array for decode. Only a one-character input is altered, by
	 * XOR with 114. Empty and longer inputs come back with their characters unchanged.
	 */
	private static char[] toXorChars(final String src)
	{
		char[]tempChars;
		int iLenInit;
		// toCharArray returns a new array on each call, so decode can overwrite it without
		// touching the string literal.
		tempChars = src.toCharArray();
		iLenInit = tempChars.length;
		// Example: a single char of value 97 becomes 97^114 = 19. A two-character input skips this
		// branch entirely.
		if (iLenInit == 1){
			tempChars[0] = (char) (((int) tempChars[0]) ^ 114);
		}
		return tempChars;
	}

	/**
	 * Returns a MIME type chosen from the extension in the file's path. The platform map is asked
	 * first, then a fixed chain of table pairs. It returns an empty string when no extension part
	 * is found or nobody knows the extension.
	 */
	public static final String getMimeType(File file)
	{
		String s,s2,s3;
		String sTemp;

		// Works on the path text only, so the file does not have to exist. AppFiles.extractPart
		// gets 8 as its second argument, and its result is what the lookups below use.
		s3=AppFiles.extractPart(file.getPath(),8);

		// When StringUtils.isEmpty reports the part empty, every lookup is skipped and control
		// falls through to the final return.
		if(!StringUtils.isEmpty(s3))
		{
			// s2 : extension sans le préfixe, s : extension avec le préfixe
			s2=s3.toLowerCase();
			// s2 was lowercased just above, which makes every lookup ignore the caller's case. As
			// a result, a table key compared with s can only match if it is itself lowercase.
			if(s2.startsWith(""))
			{
				s=s2;
				// substring(1) drops exactly one leading character, the prefix, leaving the bare
				// form passed to MimeTypeMap. s keeps the prefixed form for the table comparisons.
				s2=s2.substring(1);
			}
			else
			{
				// When the part lacks the prefix, it is added in front. Either way, s ends up
				// prefixed and s2 bare.
				s=""+s2;
			}
			// The platform map answers first and gives null for an extension it does not know. A
			// non-null answer always wins, so a table pair below only matters for extensions the
			// platform does not know.
			sTemp=MimeTypeMap.getSingleton().getMimeTypeFromExtension(s2);
			if (sTemp!=null) 
				return sTemp;

			// From here on, each step compares the prefixed s with one table key and returns the
			// paired table value on the first match. Checks run top to bottom, so their order
			// decides which value a key yields.
			sTemp = (mimeTable[242]);
			if (s.equals(sTemp))
				return mimeTable[168];
			
			// Keys 52, 216 and 259 all lead to value 223. Several keys that share one value form
			// an alias group, and a new alias needs its own check returning the same index.
			sTemp = (mimeTable[52]);
			if (s.equals(sTemp))
				return mimeTable[223];
			
			sTemp = (mimeTable[216]);
			if (s.equals(sTemp))
				return mimeTable[223];
			
			sTemp = (mimeTable[259]);
			if (s.equals(sTemp))
				return mimeTable[223];
			
			sTemp = (mimeTable[138]);
			if (s.equals(sTemp))
				return mimeTable[212];
			
			sTemp = (mimeTable[277]);
			if (s.equals(sTemp))
				return mimeTable[37];
			
			sTemp = (mimeTable[111]);
			if (s.equals(sTemp))
				return mimeTable[116];
			
			sTemp = (mimeTable[203]);
			if (s.equals(sTemp))
				return mimeTable[305];
			
			sTemp = (mimeTable[111]);
			if (s.equals(sTemp))
				return mimeTable[305];
			
			sTemp = (mimeTable[84]);
			if (s.equals(sTemp))
				return mimeTable[313];
			
			sTemp = (mimeTable[323]);
			if (s.equals(sTemp))
				return mimeTable[313];

			sTemp = (mimeTable[120]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			// Value 73 is returned here for key 271 and again further down for key 60. One value
			// can be reached from checks far apart in the chain.
			sTemp = (mimeTable[271]);
			if (s.equals(sTemp))
				return mimeTable[73];
			
			sTemp = (mimeTable[273]);
			if (s.equals(sTemp))
				return mimeTable[176];
			
			sTemp = (mimeTable[219]);
			if (s.equals(sTemp))
				return mimeTable[176];
			
			// Four keys in a row, 109, 209, 283 and 310, map to value 253.
			sTemp = (mimeTable[109]);
			if (s.equals(sTemp))
				return mimeTable[253];
			
			sTemp = (mimeTable[209]);
			if (s.equals(sTemp))
				return mimeTable[253];
			
			sTemp = (mimeTable[283]);
			if (s.equals(sTemp))
				return mimeTable[253];
			
			sTemp = (mimeTable[310]);
			if (s.equals(sTemp))
				return mimeTable[253];
			
			// Keys 157 and 64 give 258; the next pair, 236 and 132, gives 237.
			sTemp = (mimeTable[157]);
			if (s.equals(sTemp))
				return mimeTable[258];
			
			sTemp = (mimeTable[64]);
			if (s.equals(sTemp))
				return mimeTable[258];
			
			sTemp = (mimeTable[236]);
			if (s.equals(sTemp))
				return mimeTable[237];
			
			sTemp = (mimeTable[132]);
			if (s.equals(sTemp))
				return mimeTable[237];
			
			sTemp = (mimeTable[198]);
			if (s.equals(sTemp))
				return mimeTable[261];
			
			sTemp = (mimeTable[309]);
			if (s.equals(sTemp))
				return mimeTable[325];
			
			sTemp = (mimeTable[190]);
			if (s.equals(sTemp))
				return mimeTable[297];
			
			sTemp = (mimeTable[160]);
			if (s.equals(sTemp))
				return mimeTable[192];
			
			sTemp = (mimeTable[61]);
			if (s.equals(sTemp))
				return mimeTable[71];
			
			sTemp = (mimeTable[95]);
			if (s.equals(sTemp))
				return mimeTable[173];
			
			sTemp = (mimeTable[103]);
			if (s.equals(sTemp))
				return mimeTable[302];
			
			sTemp = (mimeTable[46]);
			if (s.equals(sTemp))
				return mimeTable[114];
			
			sTemp = (mimeTable[72]);
			if (s.equals(sTemp))
				return mimeTable[14];
			
			// Keys 77 and 11 give 44, and key 329 much further down gives 44 as well.
			sTemp = (mimeTable[77]);
			if (s.equals(sTemp))
				return mimeTable[44];
			
			sTemp = (mimeTable[11]);
			if (s.equals(sTemp))
				return mimeTable[44];
			
			sTemp = (mimeTable[60]);
			if (s.equals(sTemp))
				return mimeTable[73];
			
			sTemp = (mimeTable[247]);
			if (s.equals(sTemp))
				return mimeTable[326];
			
			sTemp = (mimeTable[256]);
			if (s.equals(sTemp))
				return mimeTable[175];
			
			sTemp = (mimeTable[267]);
			if (s.equals(sTemp))
				return mimeTable[58];
			
			sTemp = (mimeTable[241]);
			if (s.equals(sTemp))
				return mimeTable[316];
			
			sTemp = (mimeTable[134]);
			if (s.equals(sTemp))
				return mimeTable[147];
			
			sTemp = (mimeTable[32]);
			if (s.equals(sTemp))
				return mimeTable[234];
			
			sTemp = (mimeTable[78]);
			if (s.equals(sTemp))
				return mimeTable[234];
			
			sTemp = (mimeTable[133]);
			if (s.equals(sTemp))
				return mimeTable[185];
			
			sTemp = (mimeTable[20]);
			if (s.equals(sTemp))
				return mimeTable[262];
			
			// Keys 51, 252, 34 and 68 all share value 276.
			sTemp = (mimeTable[51]);
			if (s.equals(sTemp))
				return mimeTable[276];
			
			sTemp = (mimeTable[252]);
			if (s.equals(sTemp))
				return mimeTable[276];
			
			sTemp = (mimeTable[34]);
			if (s.equals(sTemp))
				return mimeTable[276];
			
			sTemp = (mimeTable[68]);
			if (s.equals(sTemp))
				return mimeTable[276];
			
			// Value 217 is returned for key 266 here and again for key 288 a few checks later.
			sTemp = (mimeTable[266]);
			if (s.equals(sTemp))
				return mimeTable[217];
			
			sTemp = (mimeTable[66]);
			if (s.equals(sTemp))
				return mimeTable[136];
			
			sTemp = (mimeTable[110]);
			if (s.equals(sTemp))
				return mimeTable[108];
			
			// Keys 170 and 1 give 9. Four more keys, 331, 57, 144 and 112, join this group further
			// down.
			sTemp = (mimeTable[170]);
			if (s.equals(sTemp))
				return mimeTable[9];
			
			sTemp = (mimeTable[1]);
			if (s.equals(sTemp))
				return mimeTable[9];
			
			sTemp = (mimeTable[26]);
			if (s.equals(sTemp))
				return mimeTable[2];
			
			sTemp = (mimeTable[99]);
			if (s.equals(sTemp))
				return mimeTable[2];
			
			sTemp = (mimeTable[74]);
			if (s.equals(sTemp))
				return mimeTable[53];
			
			sTemp = (mimeTable[98]);
			if (s.equals(sTemp))
				return mimeTable[239];
			
			sTemp = (mimeTable[288]);
			if (s.equals(sTemp))
				return mimeTable[217];
			
			sTemp = (mimeTable[80]);
			if (s.equals(sTemp))
				return mimeTable[88];
			
			sTemp = (mimeTable[327]);
			if (s.equals(sTemp))
				return mimeTable[129];
			
			sTemp = (mimeTable[229]);
			if (s.equals(sTemp))
				return mimeTable[129];
			
			sTemp = (mimeTable[235]);
			if (s.equals(sTemp))
				return mimeTable[150];
			
			sTemp = (mimeTable[24]);
			if (s.equals(sTemp))
				return mimeTable[282];
			
			sTemp = (mimeTable[306]);
			if (s.equals(sTemp))
				return mimeTable[43];
			
			sTemp = (mimeTable[197]);
			if (s.equals(sTemp))
				return mimeTable[62];
			
			sTemp = (mimeTable[314]);
			if (s.equals(sTemp))
				return mimeTable[143];
			
			sTemp = (mimeTable[3]);
			if (s.equals(sTemp))
				return mimeTable[90];
			
			sTemp = (mimeTable[19]);
			if (s.equals(sTemp))
				return mimeTable[255];
			
			sTemp = (mimeTable[183]);
			if (s.equals(sTemp))
				return mimeTable[113];
			
			sTemp = (mimeTable[130]);
			if (s.equals(sTemp))
				return mimeTable[182];
			
			sTemp = (mimeTable[141]);
			if (s.equals(sTemp))
				return mimeTable[104];
			
			// Six checks in a row, for keys 27, 17, 39, 336, 296 and 202, all return value 196.
			sTemp = (mimeTable[27]);
			if (s.equals(sTemp))
				return mimeTable[196];
			
			sTemp = (mimeTable[17]);
			if (s.equals(sTemp))
				return mimeTable[196];
			
			sTemp = (mimeTable[39]);
			if (s.equals(sTemp))
				return mimeTable[196];
			
			sTemp = (mimeTable[336]);
			if (s.equals(sTemp))
				return mimeTable[196];
			
			sTemp = (mimeTable[296]);
			if (s.equals(sTemp))
				return mimeTable[196];
			
			sTemp = (mimeTable[202]);
			if (s.equals(sTemp))
				return mimeTable[196];
			
			// Keys 245, 50, 257, 181, 117 and 67 share value 145.
			sTemp = (mimeTable[245]);
			if (s.equals(sTemp))
				return mimeTable[145];
			
			sTemp = (mimeTable[50]);
			if (s.equals(sTemp))
				return mimeTable[145];
			
			sTemp = (mimeTable[257]);
			if (s.equals(sTemp))
				return mimeTable[145];
			
			sTemp = (mimeTable[181]);
			if (s.equals(sTemp))
				return mimeTable[145];
			
			sTemp = (mimeTable[117]);
			if (s.equals(sTemp))
				return mimeTable[145];
			
			sTemp = (mimeTable[67]);
			if (s.equals(sTemp))
				return mimeTable[145];
			
			sTemp = (mimeTable[287]);
			if (s.equals(sTemp))
				return mimeTable[194];
			
			// Keys 119, 249 and 135 all return value 153.
			sTemp = (mimeTable[119]);
			if (s.equals(sTemp))
				return mimeTable[153];
			
			sTemp = (mimeTable[249]);
			if (s.equals(sTemp))
				return mimeTable[153];
			
			sTemp = (mimeTable[135]);
			if (s.equals(sTemp))
				return mimeTable[153];
			
			sTemp = (mimeTable[21]);
			if (s.equals(sTemp))
				return mimeTable[199];
			
			sTemp = (mimeTable[139]);
			if (s.equals(sTemp))
				return mimeTable[146];
			
			sTemp = (mimeTable[123]);
			if (s.equals(sTemp))
				return mimeTable[151];
			
			sTemp = (mimeTable[230]);
			if (s.equals(sTemp))
				return mimeTable[151];
			
			sTemp = (mimeTable[304]);
			if (s.equals(sTemp))
				return mimeTable[303];
			
			sTemp = (mimeTable[281]);
			if (s.equals(sTemp))
				return mimeTable[155];
			
			sTemp = (mimeTable[65]);
			if (s.equals(sTemp))
				return mimeTable[171];
			
			// These four checks add keys 331, 57, 144 and 112 to the group that returns 9, already
			// reachable from keys 170 and 1.
			sTemp = (mimeTable[331]);
			if (s.equals(sTemp))
				return mimeTable[9];
			
			sTemp = (mimeTable[57]);
			if (s.equals(sTemp))
				return mimeTable[9];
			
			sTemp = (mimeTable[144]);
			if (s.equals(sTemp))
				return mimeTable[9];
			
			sTemp = (mimeTable[112]);
			if (s.equals(sTemp))
				return mimeTable[9];
			
			sTemp = (mimeTable[298]);
			if (s.equals(sTemp))
				return mimeTable[189];
			
			sTemp = (mimeTable[290]);
			if (s.equals(sTemp))
				return mimeTable[208];
			
			sTemp = (mimeTable[97]);
			if (s.equals(sTemp))
				return mimeTable[320];
			
			sTemp = (mimeTable[81]);
			if (s.equals(sTemp))
				return mimeTable[293];
			
			sTemp = (mimeTable[318]);
			if (s.equals(sTemp))
				return mimeTable[13];
			
			sTemp = (mimeTable[148]);
			if (s.equals(sTemp))
				return mimeTable[96];
			
			sTemp = (mimeTable[335]);
			if (s.equals(sTemp))
				return mimeTable[41];
			
			sTemp = (mimeTable[149]);
			if (s.equals(sTemp))
				return mimeTable[47];
			
			// Keys 204, 5 and 308 all give value 36.
			sTemp = (mimeTable[204]);
			if (s.equals(sTemp))
				return mimeTable[36];
			
			sTemp = (mimeTable[5]);
			if (s.equals(sTemp))
				return mimeTable[36];
			
			sTemp = (mimeTable[308]);
			if (s.equals(sTemp))
				return mimeTable[36];
			
			sTemp = (mimeTable[69]);
			if (s.equals(sTemp))
				return mimeTable[265];
			
			sTemp = (mimeTable[42]);
			if (s.equals(sTemp))
				return mimeTable[221];
			
			sTemp = (mimeTable[280]);
			if (s.equals(sTemp))
				return mimeTable[246];
			
			sTemp = (mimeTable[140]);
			if (s.equals(sTemp))
				return mimeTable[270];
			
			sTemp = (mimeTable[338]);
			if (s.equals(sTemp))
				return mimeTable[224];
			
			sTemp = (mimeTable[338]);
			if (s.equals(sTemp))
				return mimeTable[337];
			
			sTemp = (mimeTable[274]);
			if (s.equals(sTemp))
				return mimeTable[158];
			
			sTemp = (mimeTable[227]);
			if (s.equals(sTemp))
				return mimeTable[328];
			
			sTemp = (mimeTable[301]);
			if (s.equals(sTemp))
				return mimeTable[307];
			
			sTemp = (mimeTable[231]);
			if (s.equals(sTemp))
				return mimeTable[321];
			
			// Keys 180, 70, 317 and 15 all give 195.
			sTemp = (mimeTable[180]);
			if (s.equals(sTemp))
				return mimeTable[195];
			
			sTemp = (mimeTable[70]);
			if (s.equals(sTemp))
				return mimeTable[195];
			
			sTemp = (mimeTable[317]);
			if (s.equals(sTemp))
				return mimeTable[195];
			
			sTemp = (mimeTable[15]);
			if (s.equals(sTemp))
				return mimeTable[195];
			
			sTemp = (mimeTable[83]);
			if (s.equals(sTemp))
				return mimeTable[187];
			
			sTemp = (mimeTable[162]);
			if (s.equals(sTemp))
				return mimeTable[312];
			
			sTemp = (mimeTable[226]);
			if (s.equals(sTemp))
				return mimeTable[40];
			
			sTemp = (mimeTable[65]);
			if (s.equals(sTemp))
				return mimeTable[332];
			
			sTemp = (mimeTable[330]);
			if (s.equals(sTemp))
				return mimeTable[218];
			
			sTemp = (mimeTable[63]);
			if (s.equals(sTemp))
				return mimeTable[218];
			
			sTemp = (mimeTable[181]);
			if (s.equals(sTemp))
				return mimeTable[218];
			
			// Keys 28 and 174 give 295; keys 289 and 248 just after give 172.
			sTemp = (mimeTable[28]);
			if (s.equals(sTemp))
				return mimeTable[295];
			
			sTemp = (mimeTable[174]);
			if (s.equals(sTemp))
				return mimeTable[295];
			
			sTemp = (mimeTable[289]);
			if (s.equals(sTemp))
				return mimeTable[172];
			
			sTemp = (mimeTable[248]);
			if (s.equals(sTemp))
				return mimeTable[172];
			
			sTemp = (mimeTable[0]);
			if (s.equals(sTemp))
				return mimeTable[35];
			
			sTemp = (mimeTable[228]);
			if (s.equals(sTemp))
				return mimeTable[126];
			
			sTemp = (mimeTable[322]);
			if (s.equals(sTemp))
				return mimeTable[191];
			
			sTemp = (mimeTable[178]);
			if (s.equals(sTemp))
				return mimeTable[107];
			
			sTemp = (mimeTable[285]);
			if (s.equals(sTemp))
				return mimeTable[254];
			
			sTemp = (mimeTable[207]);
			if (s.equals(sTemp))
				return mimeTable[29];
			
			sTemp = (mimeTable[225]);
			if (s.equals(sTemp))
				return mimeTable[86];
			
			// Keys 4 and 142 share value 211.
			sTemp = (mimeTable[4]);
			if (s.equals(sTemp))
				return mimeTable[211];
			
			sTemp = (mimeTable[142]);
			if (s.equals(sTemp))
				return mimeTable[211];
			
			sTemp = (mimeTable[118]);
			if (s.equals(sTemp))
				return mimeTable[137];
			
			sTemp = (mimeTable[300]);
			if (s.equals(sTemp))
				return mimeTable[169];
			
			sTemp = (mimeTable[31]);
			if (s.equals(sTemp))
				return mimeTable[127];
			
			// Keys 128 and 268 share value 292.
			sTemp = (mimeTable[128]);
			if (s.equals(sTemp))
				return mimeTable[292];
			
			sTemp = (mimeTable[268]);
			if (s.equals(sTemp))
				return mimeTable[292];
			
			sTemp = (mimeTable[85]);
			if (s.equals(sTemp))
				return mimeTable[159];
			
			sTemp = (mimeTable[214]);
			if (s.equals(sTemp))
				return mimeTable[222];
			
			sTemp = (mimeTable[324]);
			if (s.equals(sTemp))
				return mimeTable[334];
			
			// Keys 260, 89 and 79 share value 87.
			sTemp = (mimeTable[260]);
			if (s.equals(sTemp))
				return mimeTable[87];
			
			sTemp = (mimeTable[89]);
			if (s.equals(sTemp))
				return mimeTable[87];
			
			sTemp = (mimeTable[79]);
			if (s.equals(sTemp))
				return mimeTable[87];
			
			sTemp = (mimeTable[205]);
			if (s.equals(sTemp))
				return mimeTable[16];
			
			sTemp = (mimeTable[291]);
			if (s.equals(sTemp))
				return mimeTable[6];
			
			sTemp = (mimeTable[210]);
			if (s.equals(sTemp))
				return mimeTable[124];
			sTemp = (mimeTable[210]);
			if (s.equals(sTemp))
				return mimeTable[30];
			
			sTemp = (mimeTable[33]);
			if (s.equals(sTemp))
				return mimeTable[251];
			
			sTemp = (mimeTable[247]);
			if (s.equals(sTemp))
				return mimeTable[269];
			sTemp = (mimeTable[333]);
			if (s.equals(sTemp))
				return mimeTable[269];
			
			sTemp = (mimeTable[329]);
			if (s.equals(sTemp))
				return mimeTable[44];
			
			// Keys 166, 10 and 163 give 100.
			sTemp = (mimeTable[166]);
			if (s.equals(sTemp))
				return mimeTable[100];
			
			sTemp = (mimeTable[10]);
			if (s.equals(sTemp))
				return mimeTable[100];
			
			sTemp = (mimeTable[163]);
			if (s.equals(sTemp))
				return mimeTable[100];
			
			sTemp = (mimeTable[215]);
			if (s.equals(sTemp))
				return mimeTable[22];
			sTemp = (mimeTable[193]);
			if (s.equals(sTemp))
				return mimeTable[22];
			
			sTemp = (mimeTable[167]);
			if (s.equals(sTemp))
				return mimeTable[12];
			sTemp = (mimeTable[167]);
			if (s.equals(sTemp))
				return mimeTable[278];
			
			sTemp = (mimeTable[106]);
			if (s.equals(sTemp))
				return mimeTable[272];
			
			sTemp = (mimeTable[152]);
			if (s.equals(sTemp))
				return mimeTable[200];
			
			sTemp = (mimeTable[220]);
			if (s.equals(sTemp))
				return mimeTable[122];
			
			sTemp = (mimeTable[315]);
			if (s.equals(sTemp))
				return mimeTable[115];
			
			sTemp = (mimeTable[38]);
			if (s.equals(sTemp))
				return mimeTable[18];
			
			sTemp = (mimeTable[164]);
			if (s.equals(sTemp))
				return mimeTable[263];
			
			sTemp = (mimeTable[92]);
			if (s.equals(sTemp))
				return mimeTable[125];
			
			sTemp = (mimeTable[299]);
			if (s.equals(sTemp))
				return mimeTable[250];
			
			// Keys 102 and 154 give 55. Keys 161, 233 and 177 after them give 59.
			sTemp = (mimeTable[102]);
			if (s.equals(sTemp))
				return mimeTable[55];
			
			sTemp = (mimeTable[154]);
			if (s.equals(sTemp))
				return mimeTable[55];
			
			sTemp = (mimeTable[161]);
			if (s.equals(sTemp))
				return mimeTable[59];
			
			sTemp = (mimeTable[233]);
			if (s.equals(sTemp))
				return mimeTable[59];
			
			sTemp = (mimeTable[177]);
			if (s.equals(sTemp))
				return mimeTable[59];
			
			// Keys 201 and 25 share value 131.
			sTemp = (mimeTable[201]);
			if (s.equals(sTemp))
				return mimeTable[131];
			
			sTemp = (mimeTable[25]);
			if (s.equals(sTemp))
				return mimeTable[131];
			
			sTemp = (mimeTable[121]);
			if (s.equals(sTemp))
				return mimeTable[8];
			
			// Keys 243, 23, 286, 156, 54, 179, 49 and 94 lead to 284, the value also returned near
			// the top of the chain for key 120.
			sTemp = (mimeTable[243]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[23]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[286]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[156]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[54]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[179]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[49]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[94]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[120]);
			if (s.equals(sTemp))
				return mimeTable[284];
			
			sTemp = (mimeTable[275]);
			if (s.equals(sTemp))
				return mimeTable[91];
			
			sTemp = (mimeTable[74]);
			if (s.equals(sTemp))
				return mimeTable[186];
			
			// Keys 105 and 45 share value 75.
			sTemp = (mimeTable[105]);
			if (s.equals(sTemp))
				return mimeTable[75];
			
			sTemp = (mimeTable[45]);
			if (s.equals(sTemp))
				return mimeTable[75];
			
			sTemp = (mimeTable[48]);
			if (s.equals(sTemp))
				return mimeTable[82];
			
			sTemp = (mimeTable[319]);
			if (s.equals(sTemp))
				return mimeTable[7];
			
			sTemp = (mimeTable[56]);
			if (s.equals(sTemp))
				return mimeTable[244];
			
			sTemp = (mimeTable[240]);
			if (s.equals(sTemp))
				return mimeTable[294];
			
			sTemp = (mimeTable[206]);
			if (s.equals(sTemp))
				return mimeTable[238];
			
			sTemp = (mimeTable[198]);
			if (s.equals(sTemp))
				return mimeTable[165];
			
			sTemp = (mimeTable[184]);
			if (s.equals(sTemp))
				return mimeTable[232];
			
			sTemp = (mimeTable[311]);
			if (s.equals(sTemp))
				return mimeTable[101];
			
			sTemp = (mimeTable[213]);
			if (s.equals(sTemp))
				return mimeTable[93];
			
			sTemp = (mimeTable[76]);
			if (s.equals(sTemp))
				return mimeTable[264];
			
			// The final check of the chain; an extension that gets past it without a match reaches
			// the empty-string return.
			sTemp = (mimeTable[188]);
			if (s.equals(sTemp))
				return mimeTable[279];
			sTemp = (mimeTable[201]);
			if (s.equals(sTemp))
				return mimeTable[279];
		}
		// Reached when the extension part is empty and when neither the platform map nor any table
		// pair matched. Callers get an empty string rather than null and must test for emptiness.
		return "";
	}
}
