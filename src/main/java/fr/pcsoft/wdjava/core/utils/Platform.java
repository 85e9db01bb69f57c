/*
 * Gives read-only facts about the device and the application: the API level and system and
 * hardware strings from Build, the ANDROID_ID setting, the package version name and the external
 * storage root. The Context comes from AppContext.
 */
package fr.pcsoft.wdjava.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.exceptions.WDEmailException;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

import java.io.File;

public final class Platform
{
	public static int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeast(AndroidVersion p_version)
	{
		// True when the running API level is equal to or above the constant's level; for example,
		// API 21 passes REAL_SIZE (17) but not PERMISSION_CHECK (23).
		return getSdkVersion() >= p_version.apiLevel;
	}

	/** Mode d'exécution : le framework s'exécute sur l'appareil Android. */
	public static AppMode getAppMode()
	{
		return AppMode.DEVICE;
	}

	/** Information n°1 de l'appareil : version du système (ex. "14"). */
	public static String getSystemVersion()
	{
		return Build.VERSION.RELEASE;
	}

	/** Information n°3 de l'appareil : modèle. */
	public static String getModel()
	{
		return Build.MODEL;
	}

	/** Information n°6 de l'appareil : fabricant. */
	public static String getManufacturer()
	{
		return Build.MANUFACTURER;
	}

	public static String getDeviceId()
	{
		// Read from the secure settings through the application's content resolver.
		return Settings.Secure.getString(AppContext.getInstance().context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Nom de version de l'application. */
	public static String getVersion()
	{
		Context context = AppContext.getInstance().context;
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			// If the package cannot find itself, the error is rethrown as WDEmailException with
			// the system message.
			throw new WDEmailException(e.getMessage());
		}
	}

	public static File getExternalStorageDir()
	{
		return Environment.getExternalStorageDirectory();
	}
}
