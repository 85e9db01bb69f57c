package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exception.CoreException;

/**
 * Stand-in: the failure of a call into the framework's native library, which is not in this project
 * (see WDJNIHelper). Unchecked, like the framework errors it is reported with.
 */
public class WDJNIException extends CoreException {
    public WDJNIException(String message) {
        super(message);
    }
}
