package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.file.AppFiles;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the framework's native library (its FTP client bridge), which is not in this project.
 * It serves the calls of ftp.FtpSessionManager and ftp.JniConnection with the Apache Commons Net FTP
 * client: plain FTP only, no TLS or SFTP. Direction 1 is an upload (local, remote), 2 a download
 * (remote, local). A failure throws WDJNIException with the server's reply or the I/O message.
 */
public final class WDJNIHelper {
    private static final ArrayList<FTPClient> clients = new ArrayList<>();

    private WDJNIHelper() {
    }

    /** Nothing to load: there is no native library. */
    public static void init(boolean load) {
    }

    public static synchronized int ftpConnect(String address, String user, String password, int port, int passive,
                                              int timeout, String account, String certificate) {
        String host = address.contains("://") ? address.substring(address.indexOf("://") + 3) : address;
        if (host.indexOf('/') > 0) {
            host = host.substring(0, host.indexOf('/'));
        }
        FTPClient client = new FTPClient();
        client.setConnectTimeout(timeout * 1000);
        client.setDefaultTimeout(timeout * 1000);
        try {
            client.connect(host, port);
            boolean logged = FTPReply.isPositiveCompletion(client.getReplyCode())
                    && (account == null || account.isEmpty() ? client.login(user, password) : client.login(user, password, account));
            if (!logged) {
                String reply = client.getReplyString();
                client.disconnect();
                throw new WDJNIException(reply);
            }
            if (passive > 0) {
                client.enterLocalPassiveMode();
            }
            client.setFileType(FTP.BINARY_FILE_TYPE);
        } catch (IOException e) {
            try {
                client.disconnect();
            } catch (IOException ignored) {
            }
            throw new WDJNIException(e.getMessage());
        }
        clients.add(client);
        return clients.size() - 1;
    }

    public static void sendCommand(int handle, String command) throws WDJNIException {
        FTPClient client = get(handle);
        try {
            if (!FTPReply.isPositiveCompletion(client.sendCommand(command))) {
                throw new WDJNIException(client.getReplyString());
            }
        } catch (IOException e) {
            throw new WDJNIException(e.getMessage());
        }
    }

    public static void transfer(int direction, int handle, String source, String target) {
        FTPClient client = get(handle);
        boolean done;
        try {
            if (direction == 1) {
                try (InputStream in = new FileInputStream(AppFiles.getFile(source))) {
                    done = client.storeFile(target, in);
                }
            } else {
                try (OutputStream out = new FileOutputStream(AppFiles.getFile(target))) {
                    done = client.retrieveFile(source, out);
                }
                if (!done) {
                    AppFiles.getFile(target).delete();
                }
            }
        } catch (IOException e) {
            throw new WDJNIException(e.getMessage());
        }
        if (!done) {
            throw new WDJNIException(client.getReplyString());
        }
    }

    /** Runs the transfer on its own thread, then calls the procedure back with (size, size) as far as it takes them. */
    public static void transferAsync(final int direction, final int handle, final String source, final String target,
                                     final WDCallback callback, final int transferType) {
        new Thread(() -> {
            try {
                transfer(direction, handle, source, target);
                long size = AppFiles.getFile(direction == 1 ? source : target).length();
                WDObjet[] parameters = new WDObjet[Math.min(callback.getParameterCount(), 2)];
                for (int i = 0; i < parameters.length; i++) {
                    parameters[i] = WDCallback.wrap(size);
                }
                callback.execute(parameters);
            } catch (RuntimeException e) {
                Log.reportError(source, e);
            }
        }).start();
    }

    /** The size of the remote file. */
    public static long openChannel(int handle, String path) throws WDJNIException {
        FTPClient client = get(handle);
        try {
            String size = client.getSize(path);
            if (size == null) {
                throw new WDJNIException(client.getReplyString());
            }
            return Long.parseLong(size.trim());
        } catch (IOException e) {
            throw new WDJNIException(e.getMessage());
        }
    }

    public static synchronized void close(int handle) {
        FTPClient client = clients.get(handle);
        clients.set(handle, null);
        try {
            try {
                client.logout();
            } finally {
                client.disconnect();
            }
        } catch (IOException e) {
            throw new WDJNIException(e.getMessage());
        }
    }

    private static synchronized FTPClient get(int handle) {
        FTPClient client = handle >= 0 && handle < clients.size() ? clients.get(handle) : null;
        if (client == null) {
            throw new WDJNIException(String.valueOf(handle));
        }
        return client;
    }
}
