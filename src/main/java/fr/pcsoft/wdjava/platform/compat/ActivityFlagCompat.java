package fr.pcsoft.wdjava.platform.compat;

import android.app.Activity;

public final class ActivityFlagCompat extends PostRealSizeCompat {
	private static final String lookupName;

	// Reverses the XOR obfuscation applied to the string constant
	private static String decode(char[] cs) {
		int len = cs.length;
		int i = 0;
		while (len > i) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 30;
					break;
				case 1:
					mask = 105;
					break;
				case 2:
					mask = 20;
					break;
				case 3:
					mask = 33;
					break;
				default:
					mask = 98;
					break;
			}
			cs[i] = (char) (cs[i] ^ mask);
			++i;
		}
		return new String(cs).intern();
	}

	// Reflectively calls a boolean method on the activity; false when it is missing or fails
	@Override
	public final boolean queryActivityFlag(Activity activity) {
		boolean bResult = false;
		try {
			final java.lang.reflect.Method flagMethod = activity.getClass().getMethod(lookupName);
			if (flagMethod!=null) {
				final Object value = flagMethod.invoke(activity);
				if (value instanceof Boolean) {
					bResult = ((Boolean)value).booleanValue();
				}
			}
		} catch(Exception e) {
			bResult = false;
		}		
		return bResult;
	}

	static {
		char[] cs = "".toCharArray();
		if (cs.length == 1) {
			cs[0] ^= 0x62;
		}
		lookupName = decode(cs);
	}
}
