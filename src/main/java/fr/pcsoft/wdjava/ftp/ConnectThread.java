/*
 * Opens a socket to the given host and port on a separate thread, and puts it into slot 0 of an
 * array supplied by the caller.
 */
package fr.pcsoft.wdjava.ftp;

import java.io.IOException;
import java.net.Socket;

final class ConnectThread extends Thread
{
  final Socket[] sockets;
  final String host;
  final FtpClient owner;
  final int port;

  ConnectThread(final FtpClient pFtpClient,
                final Socket[] tTabSocket,
                final String hostName,
                final int portNumber)
  {
    owner = pFtpClient;
    sockets = tTabSocket;
    host = hostName;
    port = portNumber;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void run() {
    try {
      // If an IOException occurs, slot 0 keeps whatever value it already had, so the caller can
      // only tell that the connection failed by inspecting that slot after the thread ends.
      sockets[0] = new Socket(host, port);
    }
    catch (final IOException e) {
      // Rien à faire
    }
  }
}
