/*
 * Registered by FtpSessionManager's static initializer; on application shutdown it closes every
 * registered session.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.application.ShutdownListener;

final class SessionShutdownHook extends ShutdownListener {

    @Override
    public final void onShutdown() {
        FtpSessionManager.closeAllSessions();
    }
}
