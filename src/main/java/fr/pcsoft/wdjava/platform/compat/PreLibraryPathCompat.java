package fr.pcsoft.wdjava.platform.compat;

import android.content.Context;

import java.io.File;

public class PreLibraryPathCompat extends ForegroundCompat {
	@Override
	public File getExternalDir(Context context) {
		return context.getExternalFilesDir(null);
	}
}
