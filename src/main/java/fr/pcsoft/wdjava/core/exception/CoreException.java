/*
 * Unchecked base exception carrying a message, an optional detail and a code. The shorter
 * constructors set the detail to null and the code to 0, and getCode, code() and getErrorValue all
 * return the same code.
 */
package fr.pcsoft.wdjava.core.exception;

/** Base des erreurs du framework : un message, un détail facultatif et un code d'erreur 4GL. */
public class CoreException extends RuntimeException
{
    private final String detail;
    private final int code;

    public CoreException(String message)
    {
        this(message, null, 0);
    }

    public CoreException(String message, String detail)
    {
        this(message, detail, 0);
    }

    public CoreException(String message, String detail, int code)
    {
        super(message);
        this.detail = detail;
        this.code = code;
    }

    /** Code d'erreur 4GL. */
    public int getErrorCode()
    {
        return code;
    }

    public long getCode()
    {
        return getErrorCode();
    }

    public int code()
    {
        return getErrorCode();
    }

    /** Valeur rendue au code 4GL après l'erreur. */
    public long getErrorValue()
    {
        return getCode();
    }

    public String getDetail()
    {
        return detail;
    }

    public String getDetails()
    {
        return getDetail();
    }
}
