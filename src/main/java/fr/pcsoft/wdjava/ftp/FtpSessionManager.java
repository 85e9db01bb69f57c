package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPSClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public final class FtpSessionManager {

    /**
     * Address prefix, not used in this class.
     */
    public static final String quaternaryPrefix = decryptString(toCharBuffer(""));
    /**
     * Address prefix handled by the native helper; default port 990.
     */
    public static final String tertiaryPrefix = decryptString(toCharBuffer(""));
    /**
     * Address prefix handled by the native helper; default port 22.
     */
    public static final String secondaryPrefix = decryptString(toCharBuffer(""));
    /**
     * Address prefix handled by the native helper; default port 21.
     */
    public static final String primaryPrefix = decryptString(toCharBuffer(""));

    /**
     * Decodes an obfuscated string by XORing each character with a rotating key.
     *
     * @param buffer the obfuscated character buffer
     * @return the decoded interned string
     */
    private static String decryptString(char[] buffer) {
        int length = buffer.length;
        for (int i = 0; length > i; i++) {
            char element = buffer[i];
            int keyValue;
            int offset = i % 5;
            switch (offset) {
                case 0: {
                    keyValue = 75;
                    break;
                }
                case 1: {
                    keyValue = 54;
                    break;
                }
                case 2: {
                    keyValue = 112;
                    break;
                }
                case 3: {
                    keyValue = 86;
                    break;
                }
                default: {
                    keyValue = 121;
                }
            }
            buffer[i] = (char) (element ^ keyValue);
        }
        return new String(buffer).intern();
    }

    static final String[] messages = new String[]{
            decryptString(toCharBuffer("")),
            decryptString(toCharBuffer("")),
            decryptString(toCharBuffer("")),
            decryptString(toCharBuffer("")),
            decryptString(toCharBuffer(""))};

    static ArrayList<Connection> sessions = null;

    private static Connection activeSession = null;

    static {
        AppContext.getInstance().addShutdownListener(new SessionShutdownHook());
    }

    /**
     * Registers a connection into the internal session registry.
     * Re-uses a free slot if available, or appends a new slot.
     *
     * @param connection The connection object to register.
     * @return The index identifying the registered session.
     */
    private static synchronized int registerSession(Connection connection) {
        if (sessions == null) {
            sessions = new ArrayList<>();
        } else {
            int index = 0;
            for (Connection element : sessions) {
                if (element == null) {
                    sessions.set(index, connection);
                    return index;
                }
                ++index;
            }
        }
        sessions.add(connection);
        return sessions.size() - 1;
    }

    private static char[] toCharBuffer(String value) {
        char[] buffer = value.toCharArray();
        if (buffer.length == 1) {
            buffer[0] = (char) (buffer[0] ^ 121);
        }
        return buffer;
    }

    /**
     * Opens a new session, either through the native helper or with the Java FTP client,
     * logs in and registers the connection.
     *
     * @param address     The server address.
     * @param user        The user name; a default one is used when empty.
     * @param password    The user password.
     * @param port        The port, or -1 for the default one.
     * @param passiveMode Mode flag, enabled when greater than 0.
     * @param timeout     The timeout in seconds.
     * @param accountKey  Passed to the native helper only.
     * @param certificate Passed to the native helper only.
     * @return The session identifier (index).
     * @throws FtpSessionException if the connection, the login or the directory change fails.
     */
    public static int openSession(String address, String user, String password, int port, int passiveMode, int timeout, String accountKey, String certificate) {
        try {
            String login = user;
            String lowerAddress = address.toLowerCase();
            boolean isPrimary = lowerAddress.startsWith(primaryPrefix);
            boolean isTertiary = lowerAddress.startsWith(tertiaryPrefix);
            boolean isSecondary = lowerAddress.startsWith(secondaryPrefix);
            Connection connection;
            if (isPrimary || isTertiary || isSecondary) {
                WDJNIHelper.init(true);
                connection = new JniConnection();
                if (port == -1) {
                    port = isTertiary ? FTPSClient.DEFAULT_FTPS_PORT : (isSecondary ? 22 : FTP.DEFAULT_PORT);
                }
                if (Platform.getAppMode() != AppMode.DEVICE) {
                    WDErreurManager.reportError(MessageFormatter.format(JniConnection.encodedStrings[1], new String[0]));
                }
                ((JniConnection) connection).handle = WDJNIHelper.ftpConnect(address, user, password, port, passiveMode, timeout, accountKey, certificate);
            } else {
                FtpClient ftpClient = new FtpClient(passiveMode > 0, timeout);
                boolean success = false;
                boolean timedOut = false;
                int portVal = FTP.DEFAULT_PORT;
                if (port != -1) {
                    portVal = port;
                }

                String host = address;
                if (address.toLowerCase().startsWith(FtpClient.messages[34])) {
                    host = address.substring(FtpClient.messages[34].length());
                }
                int slash = host.indexOf('/');
                String uri = null;
                if (0 < slash) {
                    uri = host.substring(slash + 1);
                    host = host.substring(0, slash);
                }
                ftpClient.host = host;
                if (user == null || user.equals("")) {
                    login = FtpClient.messages[33];
                }
                try {
                    ftpClient.controlSocket = ftpClient.openSocket(host, portVal);
                    if (ftpClient.controlSocket != null) {
                        ftpClient.controlSocket.setSoTimeout(ftpClient.timeout * 1000);
                        ftpClient.reader = new BufferedReader(new InputStreamReader(ftpClient.controlSocket.getInputStream()));
                        ftpClient.writer = new PrintWriter(new OutputStreamWriter(ftpClient.controlSocket.getOutputStream()), true);
                        ftpClient.readReply(2);
                        ftpClient.sendCommand(0, FtpClient.messages[14], login);
                        int replyCode = ftpClient.replyCode;
                        if (replyCode != 3 && ftpClient.replyCode != 2) {
                            throw new FtpReplyException(ftpClient.lastReply);
                        }
                        ftpClient.sendCommand(1, FtpClient.messages[13], password);
                        if (ftpClient.replyCode != 2) {
                            throw new FtpReplyException(ftpClient.lastReply);
                        }
                        if (!StringUtils.isEmpty(uri)) {
                            boolean uriApproved = false;
                            boolean uriTimedOut = false;
                            try {
                                if (!uri.equals("")) {
                                    uri = FtpClient.normalizePath(uri);
                                    if (uri.equals("")) {
                                        uri = "";
                                    }
                                    ftpClient.sendCommand(6, FtpClient.messages[0], uri);
                                    uriApproved = ftpClient.replyCode == 2;
                                }
                            } catch (SocketTimeoutException ste) {
                                uriTimedOut = true;
                            } catch (FtpReplyException | IOException error) {
                                uriApproved = false;
                            }
                            if (!uriApproved) {
                                String errorText = MessageFormatter.format(FtpClient.messages[1], uri);
                                throw new FtpSessionException(FtpClient.buildMessage(errorText, ftpClient.lastReply, uriTimedOut));
                            }
                        }
                        success = true;
                    }
                } catch (SocketTimeoutException ste) {
                    timedOut = true;
                } catch (FtpReplyException | IOException error) {
                    success = false;
                }
                if (!success) {
                    String displayPort = String.valueOf(portVal);
                    String errorText = MessageFormatter.format(FtpClient.messages[32], host, displayPort, login);
                    throw new FtpSessionException(FtpClient.buildMessage(errorText, ftpClient.lastReply, timedOut));
                }
                connection = ftpClient;
            }
            return registerSession(connection);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Closes every registered connection, logging the failures.
     */
    static void closeAllSessions() {
        if (sessions != null) {
            for (Connection connection : sessions) {
                if (connection != null) {
                    try {
                        connection.close();
                    } catch (Exception e) {
                        Log.reportError(messages[3], e);
                    }
                }
            }
        }
    }

    /**
     * Closes the session identified by the given index and frees its slot.
     *
     * @param sessionIndex The session identifier.
     */
    public static final void closeSession(int sessionIndex) {
        try {
            Connection connection = FtpSessionManager.getSession(sessionIndex);
            connection.close();
            if (connection == activeSession) {
                activeSession = null;
            }
            FtpSessionManager.releaseSession(sessionIndex);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes a command string to the session's connection.
     *
     * @param sessionIndex The session identifier.
     * @param command      The command string.
     */
    public static final void sendCommand(int sessionIndex, String command) throws WDJNIException {
        Connection connection = FtpSessionManager.getSession(sessionIndex);
        connection.sendCommand(command);
    }

    /**
     * Downloads a remote file or folder through the session's connection.
     *
     * @param sessionIndex The session identifier.
     * @param remotePath   The remote path.
     * @param localPath    The local target path.
     * @param token        The callback passed to the connection.
     * @param transferType The transfer type.
     */
    public static final void download(int sessionIndex, String remotePath, String localPath, CallbackTarget token, int transferType) {
        Connection connection = FtpSessionManager.getSession(sessionIndex);
        connection.download(remotePath, localPath, token, transferType);
    }

    /**
     * Makes the session the active one and gives the size of the remote file at the given path.
     *
     * @param sessionIndex The session identifier.
     * @param path         The remote path.
     * @return             The value returned by the connection.
     */
    public static final long getFileSize(int sessionIndex, String path) throws WDJNIException {
        FtpSessionManager.activeSession = FtpSessionManager.getSession(sessionIndex);
        return FtpSessionManager.activeSession.getFileSize(path);
    }

    /**
     * Uploads a local file or folder through the session's connection.
     *
     * @param sessionIndex The session identifier.
     * @param localPath    The local path.
     * @param remotePath   The remote target path.
     * @param token        The callback passed to the connection.
     * @param transferType The transfer type.
     */
    public static final void upload(int sessionIndex, String localPath, String remotePath, CallbackTarget token, int transferType) {
        Connection connection = FtpSessionManager.getSession(sessionIndex);
        connection.upload(localPath, remotePath, token, transferType);
    }

    /**
     * Resets the connection and clears its entry in the registry.
     *
     * @param sessionIndex The internal session identifier index.
     */
    private static final synchronized void releaseSession(int sessionIndex) {
        if (sessions != null && sessionIndex >= 0 && sessionIndex < sessions.size()) {
            Connection connection = sessions.get(sessionIndex);
            if (connection != null) {
                connection.reset();
                sessions.set(sessionIndex, null);
            }
        }
    }

    /**
     * Retrieves the connection using its registry index.
     *
     * @param n The internal session identifier index.
     * @return The open Connection instance.
     * @throws FtpSessionException if the index is out of bounds or the connection is not open.
     */
    private static final synchronized Connection getSession(int n) {
        try {
            if (sessions != null && n >= 0 && n < sessions.size()) {
                Connection connection = sessions.get(n);
                if (connection != null && connection.isOpen()) {
                    return connection;
                }
            }
            throw new FtpSessionException(MessageFormatter.format(messages[0], new String[0]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
