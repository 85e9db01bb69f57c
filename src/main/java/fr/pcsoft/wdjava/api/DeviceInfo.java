/*
 * Static entry points that return device facts as runtime values: system version, model or
 * manufacturer by index, the device id, a package's version name, and the screen width and height.
 * getVersionName opens a context named from STRINGS with ContextManager.enter, reports errors
 * through WDErreurManager against that context, and leaves it in finally so each path closes it.
 * STRINGS is filled once at class load by passing each literal through toChars and then decode.
 */
package fr.pcsoft.wdjava.api;

import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.WDEmailException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.platform.compat.PlatformCompat;
import fr.pcsoft.wdjava.ui.utils.IntMath;

public class DeviceInfo extends InfoBase
{
	private static final String[]	STRINGS;
	static
	{
		STRINGS = new String[]{
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars("")), //$NON-NLS-1$
				decode(toChars(""))}; //$NON-NLS-1$
	}

	public static final WDObjet getInfoByIndex(int p_iIndex)
	{
		// Only indexes 1, 3 and 6 map to a platform value; any other index, including 0 or a
		// negative one, yields an empty WDChaine rather than an error.
		switch(p_iIndex)
		{
			case 1 :
				return new WDChaine(Platform.getSystemVersion());
			case 3 :
				return new WDChaine(Platform.getModel());
			case 6 :
				return new WDChaine(Platform.getManufacturer());
			default :
				return new WDChaine();
		}
	}

	public static final WDChaine getDeviceId()
	{
		return new WDChaine(Platform.getDeviceId());
	}

	public static final WDChaine getVersionName(String P_packageName)
	{
		WDChaine retour;
		WDContexte c = ContextManager.enter(STRINGS[4]);
		try {
			// A null or empty package name returns this app's own version from
			// Platform.getVersion; otherwise the system PackageManager looks up the named package
			// with flags 0 and its versionName is wrapped.
			retour = new WDChaine(StringUtils.isEmpty(P_packageName) ? Platform.getVersion() : AppContext.getInstance().context.getPackageManager().getPackageInfo(P_packageName, 0).versionName);
		} catch(PackageManager.NameNotFoundException e){
			// An unknown package is reported against the context and the result becomes
			// WDChaine(0), while a WDEmailException yields its own code instead.
			WDErreurManager.reportError(c,e);
			retour = new WDChaine(0);
		} catch(WDEmailException e){
			WDErreurManager.reportError(c,e);
			retour = new WDChaine(e.getCode());
		} finally {
			c.leave();
		}
		return retour;
	}

	// XOR decoding with a key cycling over 5 values
	private static String decode(char[] c)
	{
		for(int i = 0; i<c.length; i++)
		{
			int key;
			switch(i%5)
			{
				case 0 :
					key = 65;
					break;
				case 1 :
					key = 102;
					break;
				case 2 :
					key = 39;
					break;
				case 3 :
					key = 29;
					break;
				default :
					key = 44;
					break;
			}
			// XOR undoes itself, so the same key cycle both encodes and decodes; for example index
			// 7 gives 7%5 = 2 and that char is XORed with 39.
			c[i] = ((char)(c[i]^key));
		}
		// Interning makes equal decoded strings share a single instance.
		return new String(c).intern();
	}

	public static WDEntier4 getScreenWidth()
	{
		PlatformCompat c = PlatformCompat.getInstance();
		// The size is asked for with getDisplaySize(true), and its x is converted by
		// IntMath.toInt; getScreenHeight below does the same with y.
		return new WDEntier4(IntMath.toInt(c.getDisplaySize(true).x));
	}

	private static char[] toChars(String s)
	{
		char[] c = s.toCharArray();
		// Only a one-character input is XORed here with 44, the default-case value; decode then
		// XORs index 0 with 65, so such a char goes through 44 and then 65.
		if(c.length == 1)
			c[0] = ((char)(c[0]^44));
		return c;
	}

	public static WDEntier4 getScreenHeight()
	{
		PlatformCompat c = PlatformCompat.getInstance();
		return new WDEntier4(IntMath.toInt(c.getDisplaySize(true).y));
	}
}
