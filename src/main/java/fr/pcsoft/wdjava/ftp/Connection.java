/*
 * Contract for a transfer session: sending commands, looking up file sizes, and uploads or
 * downloads that either block or report through a callback, plus checking and closing the session.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.jni.WDJNIException;

public interface Connection
{
  void reset();
  void sendCommand(final String commandString) throws WDJNIException;
  void download(final String remotePath, final String localPath, final CallbackTarget callback, final int transferType);
  long getFileSize(final String remotePath) throws WDJNIException;
  void upload(final String localPath, final String remotePath, final CallbackTarget callback, final int transferType);
  boolean isOpen();
  void close();
}
