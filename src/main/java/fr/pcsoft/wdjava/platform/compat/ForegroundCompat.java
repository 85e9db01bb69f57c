/*
 * Foreground-service variant that calls Service.startForeground and stopForeground directly;
 * stopping passes true, which also removes the service's notification.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.Notification;
import android.app.Service;

public class ForegroundCompat extends PlatformCompat {

	@Override
	public final void stopForegroundService(Service service) {
		service.stopForeground(true);
	}
	@Override
	public final void startForegroundService(Service service, int id, Notification notification) {
		service.startForeground(id, notification);
	}

}
