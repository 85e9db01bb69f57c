/*
 * Implements the connection contract by passing operations to native helpers keyed by an integer
 * handle. The handle starts at -1, the connection counts as open while it is non-negative, and
 * close resets it to -1 after the native close. Transfers use a blocking native call when no
 * callback is given, otherwise an asynchronous one carrying the wrapped callback. Downloads pass
 * direction code 2 and uploads code 1.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

public final class JniConnection implements Connection
{
  /**
   * Package-visible, so code in the same package can assign it; -1 means no native session.
   */
  int handle;
  static final String[] encodedStrings;

  /**
   * Transforms the buffer in place by XORing each char with a key char chosen by its index modulo
   * 5, then interns the resulting string.
   */
  private static String decode(final char[] buffer) {
    for (int index = 0, length = buffer.length; length > index; index++) {
      char nextChar;
      int keyCodePoint = 0x00000060;
      switch (index % 5) {
        case 0:
          keyCodePoint = 0x0000003D;
          break;
        case 1:
          keyCodePoint = 0x0000005A;
          break;
        case 2:
          keyCodePoint = 0x00000035;
          break;
        case 3:
          keyCodePoint = 0x00000051;
          break;
        default:
          keyCodePoint = 0x00000079;
          break;
      }
      final char keyChar = (char) keyCodePoint;
      nextChar = buffer[index];
      buffer[index] = (char) (nextChar ^ keyChar);
    }
    return new String(buffer).intern();
  }

  private static char[] toChars(final String string) {
    final char[] buffer = string.toCharArray();
    // Only one-character inputs get this extra XOR; longer inputs reach decode unchanged.
    if (buffer.length == 1) {
      buffer[0] = (char) (buffer[0] ^ 0x00000079);
    }
    return buffer;
  }

  static {
    encodedStrings = new String[] { decode(toChars("")), decode(toChars("")) };
  }

  /**
   * Constructeur.
   */
  public JniConnection()
  {
    handle = -1;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#reset()
   */
  @Override
  public final void reset()
  {
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#sendCommand(java.lang.String)
   */
  @Override
  public final void sendCommand(final String commandString) throws WDJNIException
  {
    WDJNIHelper.sendCommand(handle, commandString);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#download(java.lang.String, java.lang.String, fr.pcsoft.wdjava.core.CallbackTarget, int)
   */
  @Override
  public final void download(final String remotePath, final String localPath, final CallbackTarget callback, final int transferType)
  {
    // Because the choice depends only on the callback, transferType matters only on the
    // asynchronous path; the remote path comes before the local one here.
    if (callback == null) {
      WDJNIHelper.transfer(2, handle, remotePath, localPath);
    }
    else
      WDJNIHelper.transferAsync(2, handle, remotePath, localPath, WDCallback.create(callback, -1), transferType);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#getFileSize(java.lang.String)
   */
  @Override
  public final long getFileSize(final String remotePath) throws WDJNIException
  {
    // The size is whatever the native helper returns when it opens a channel on the remote path.
    return WDJNIHelper.openChannel(handle, remotePath);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#upload(java.lang.String, java.lang.String, fr.pcsoft.wdjava.core.CallbackTarget, int)
   */
  @Override
  public final void upload(final String localPath, final String remotePath, final CallbackTarget callback, final int transferType)
  {
    if (callback == null) {
      // Uses direction 1 with the local path first, the reverse of the download ordering.
      WDJNIHelper.transfer(1, handle, localPath, remotePath);
    }
    else
      WDJNIHelper.transferAsync(1, handle, localPath, remotePath, WDCallback.create(callback, -1), transferType);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#isOpen()
   */
  @Override
  public final boolean isOpen()
  {
    return handle >= 0;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ftp.Connection#close()
   */
  @Override
  public final void close()
  {
    WDJNIHelper.close(handle);
    // After this reset isOpen reports false, and a second close passes -1 to the native helper.
    handle = -1;
  }
}
