/*
 * Exception for a failed session open or a bad session index, reporting -1 from both getCode and
 * getErrorCode.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.CoreException;

public final class FtpSessionException extends CoreException {

    public FtpSessionException(String string) {
        super(string);
    }

    @Override
    public final long getCode() {
        return -1L;
    }

    @Override
    public final int getErrorCode() {
        return -1;
    }
}
