/*
 * Exception whose message is the text of a rejected server reply.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.CoreException;

public final class FtpReplyException extends CoreException {

    public FtpReplyException(String string) {
        super(string);
    }
}
