/*
 * Supplies the native library directory from the application's ApplicationInfo.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.content.pm.ApplicationInfo;

import fr.pcsoft.wdjava.core.application.AppContext;

public class LibraryPathCompat extends PreLibraryPathCompat {
	
	@Override
	public final String getNativeLibraryDir() {
		final ApplicationInfo appInfo = AppContext.getInstance().context.getApplicationInfo();
		// Returns an empty string when no ApplicationInfo is available.
		if (appInfo!=null) {
			return appInfo.nativeLibraryDir;
		}
		return "";
	}


}
