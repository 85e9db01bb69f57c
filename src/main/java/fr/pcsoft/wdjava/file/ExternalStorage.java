/*
 * Queries the Android app-specific external directories by volume index. getStorageState maps a
 * volume's state to 0, 1 or 2. getStoragePath checks permissions and returns the path of that
 * volume's cache directory. Both compare against or format with entries of messages, which are
 * decoded once at class load.
 */
package fr.pcsoft.wdjava.file;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.utils.Platform;

import java.io.File;

public final class ExternalStorage {
	/**
	 * Entries 0 and 1 are permission names, 2 is the out-of-range index message, 3 is the
	 * missing-directory message, and 4 and 5 are the state values tested below.
	 */
	private static final String[] messages = new String[] { decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")) };

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getStorageState(int index) {
		// Android returns one entry per external volume, and an entry is null while that volume is
		// unavailable.
		File[] dirs = AppContext.getInstance().context.getExternalFilesDirs(null);
		if ((dirs == null) || (index < 0) || (index >= dirs.length))
			WDErreurManager.reportError(MessageFormatter.format(messages[2], new String[] { String.valueOf(ValueUtils.toDisplayIndex(index)) }));
		if (dirs[index] == null)
			return 0;
		String state = "";
		// Only newer platforms can query a single volume's state. Older ones can query only index
		// 0, and any other index is given messages[4], so index 1 there returns 1.
		if (Platform.isAtLeast(AndroidVersion.VOLUME_STORAGE_STATE))
			state = Environment.getExternalStorageState(dirs[index]);
		else if (index == 0)
			state = Environment.getExternalStorageState();
		else
			state = messages[4];
		// A state equal to messages[4] gives 1, one equal to messages[5] gives 2, and anything
		// else gives 0.
		if (messages[4].equals(state))
			return 1;
		if (messages[5].equals(state))
			return 2;
		return 0;
	}

	/**
	 * A one-char input is XORed with 0x1C before decode; any other length passes through
	 * unchanged.
	 */
	private static char[] toXorChars(String val) {
		char[] tmp = val.toCharArray();
		if (tmp.length == 1) {
			tmp[0] ^= 0x1C;
		}
		return tmp;
	}

	/**
	 * Each char is XORed with a key by position mod 5 (93, 53, 51, 95, 28); index 6 gives 6 % 5 =
	 * 1, so key 53.
	 */
	private static String decode(char[] chars) {
		int len = chars.length;

		for (int i = 0; len > i; ++i) {
			char charAt = chars[i];

			int xorValue;
			switch (i % 5) {
			case 0:
				xorValue = 93;
				break;
			case 1:
				xorValue = 53;
				break;
			case 2:
				xorValue = 51;
				break;
			case 3:
				xorValue = 95;
				break;
			case 4:
			default:
				xorValue = 28;
			}

			char decodedValue = (char) (charAt ^ xorValue);
			chars[i] = decodedValue;
		}
		return new String(chars).intern();
	}

	public static final String getStoragePath(int typeStockage) throws WDStorageException {
		if (Platform.isAtLeast(AndroidVersion.PERMISSION_CHECK)) {
			try {
				// A PermissionException is rethrown as a WDStorageException with code 101794 and
				// the same message.
				AppContext.getInstance().checkPermissions(new String[] { messages[1], messages[0] });
			} catch (PermissionException e) {
				throw new WDStorageException(101794, e.getMessage());
			}
		}
		// Unlike getStorageState, this uses the external cache directories, not the files
		// directories.
		File[] dirs = AppContext.getInstance().context.getExternalCacheDirs();
		if ((dirs == null) || (typeStockage < 0) || (typeStockage >= dirs.length))
			WDErreurManager.reportError(MessageFormatter.format(messages[2], new String[] { String.valueOf(ValueUtils.toDisplayIndex(typeStockage)) }));
		File dir = dirs[typeStockage];
		// A null entry means the volume is not available, which is reported by throwing.
		if (dir == null)
			throw new WDStorageException(MessageFormatter.format(messages[3], new String[0]));
		return dir.getPath();
	}
}
