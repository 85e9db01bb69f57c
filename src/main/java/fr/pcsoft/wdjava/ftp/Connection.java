package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.jni.WDJNIException;

public interface Connection
{
  void reset();
  void sendCommand(final String commandString) throws WDJNIException;
  void execute(final String PARAM1, final String PARAM2, final CallbackTarget aListener, final int TIMEOUT);
  long openChannel(final String PARAM1) throws WDJNIException;
  void request(final String PARAM1, final String PARAM2, final CallbackTarget aListener, final int TIMEOUT);
  boolean isOpen();
  void close();
}
