/*
 * Starts an Apache FtpServer on loopback with one user whose home is a JUnit temporary folder,
 * then drives SessionFunctions through open, download, size and close. The server is created
 * before each test and stopped after it, so every test gets a fresh server on a new port.
 * Downloads go either to an absolute path in the cache folder or to a relative name, which lands
 * in the app's files folder.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import fr.pcsoft.wdjava.core.application.AppContext;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's photo download: connect, get, disconnect, against an FTP server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SessionFunctionsTest {
    @Rule
    public TemporaryFolder remoteRoot = new TemporaryFolder();

    private FtpServer server;
    private int port;

    @Before
    public void startServer() throws Exception {
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("reader");
        user.setPassword("secret");
        user.setHomeDirectory(remoteRoot.getRoot().getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the system pick a free port; the real port is read back from the started
        // listener.
        listener.setPort(0);
        FtpServerFactory factory = new FtpServerFactory();
        factory.setUserManager(users);
        factory.addListener("default", listener.createListener());
        server = factory.createServer();
        server.start();
        // The cast reaches getListener, which the FtpServer interface does not declare.
        port = ((DefaultFtpServer) server).getListener("default").getPort();
    }

    @After
    public void stopServer() {
        // Stopping the server after each test frees its port and listener.
        server.stop();
    }

    @Test
    public void downloadsARemoteFileIntoTheCacheFolder() throws Exception {
        // The bytes include a zero and a CR LF pair, so any line-ending conversion during the
        // transfer would make the byte comparison fail.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 0, 13, 10, (byte) 0xFF, (byte) 0xD9};
        Files.write(new File(remoteRoot.getRoot(), "photo.jpg").toPath(), photo);
        // the app's local target: the cache folder plus a name
        File local = new File(CacheDirectory.getCacheDirectory().getString() + "/photo.jpg");

        // The returned integer identifies the session for every later call on it.
        int id = SessionFunctions.openSession("127.0.0.1", "reader", "secret", port, 1, 70).getInt();
        assertTrue(SessionFunctions.download(id, "photo.jpg", local.getPath()).getBoolean());
        assertArrayEquals(photo, Files.readAllBytes(local.toPath()));
        // a relative local name is in the files folder, the current directory
        assertTrue(SessionFunctions.download(id, "photo.jpg", "copia.jpg").getBoolean());
        assertArrayEquals(photo, Files.readAllBytes(new File(AppContext.getInstance().context.getFilesDir(), "copia.jpg").toPath()));
        // the app's second call with a remote path: the remote file's size
        assertEquals(photo.length, SessionFunctions.getFileSize(id, "photo.jpg").getLong());
        // a remote file that is not there: reported, no local file left
        File missing = new File(local.getParent(), "none.jpg");
        // The download must fail without leaving a partial local file behind.
        assertFalse(SessionFunctions.download(id, "none.jpg", missing.getPath()).getBoolean());
        assertFalse(missing.exists());
        // Closing an open session succeeds; a second close of the same id returns false rather
        // than throwing.
        assertTrue(SessionFunctions.close(id).getBoolean());
        // the session is gone
        assertFalse(SessionFunctions.close(id).getBoolean());
    }
}
