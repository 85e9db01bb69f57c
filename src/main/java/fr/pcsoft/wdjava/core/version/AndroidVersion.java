/*
 * Names the Android API levels at which framework features become available; Platform.isAtLeast
 * compares the running SDK_INT with apiLevel.
 */
package fr.pcsoft.wdjava.core.version;

/**
 * Niveaux d'API Android à partir desquels une fonctionnalité est disponible.
 * Les constantes sont testées de la plus haute à la plus basse (PlatformCompat.getInstance()).
 */
public enum AndroidVersion
{
	/**
	 * Constants are declared in ascending apiLevel order, so ordinal order and level order agree;
	 * a new constant must be placed to keep that order.
	 */
	FOREGROUND(5), // Service.startForeground
	PRE_LIBRARY_PATH(8), // Context.getExternalFilesDir
	LIBRARY_PATH(9), // ApplicationInfo.nativeLibraryDir
	HONEYCOMB(11), // View.setLayerType, AsyncTask.executeOnExecutor
	MODERN(14), // View.canScrollHorizontally, ActionBar.setHomeButtonEnabled
	PRE_REAL_SIZE(16), // View.setBackground
	REAL_SIZE(17), // Display.getRealSize
	POST_REAL_SIZE(19),
	VOLUME_STORAGE_STATE(21), // Environment.getExternalStorageState(File)
	PERMISSION_CHECK(23), // permissions demandées à l'exécution
	ACTIVITY_FLAG(24); // Activity.isInMultiWindowMode

	public final int apiLevel;

	private AndroidVersion(int p_apiLevel)
	{
		apiLevel = p_apiLevel;
	}
}
