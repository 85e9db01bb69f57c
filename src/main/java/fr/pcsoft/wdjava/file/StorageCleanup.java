/*
 * Application listener that closes every file held by FileRegistry on its event.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class StorageCleanup extends ApplicationListener {
	@Override
	public final void onEvent() {
		FileRegistry.closeAll();
	}
}
