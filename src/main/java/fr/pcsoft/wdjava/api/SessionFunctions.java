/*
 * Wraps session operations of FtpSessionManager (open, upload, download, file size, raw command,
 * close) and returns runtime value objects instead of throwing. Each full wrapper enters a context
 * through ContextManager, named by an entry of the string table decoded at class initialisation,
 * then delegates and leaves the context in a finally block, so the context is released on success
 * and on failure. A CoreException is reported through WDErreurManager and turned into a failure
 * value: false, an error code or an error value. The integer handle returned by openSession is
 * what every other call takes, so a session must be opened first and closed last.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.Callback;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.ValueUnit;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.ftp.FtpSessionManager;
import fr.pcsoft.wdjava.core.exception.CoreException;

public class SessionFunctions
{
    // Must be initialised before the string table below, which decodes with it.
    private static final int standardKeys[]={94,5,7,9,97};

    /**
     * Encoded strings, decoded when the class is initialised.
     */
    private static final String strings[] = {
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars("")),
        decryptString(xorChars(""))};

    /**
     * Shorter overload that forwards with a timeout of 20 wrapped in a WDEntier4 and an empty
     * option name and option value.
     */
    public static WDObjet openSession(final String _psHost,final String _psUser,final String _psPassword,final int _nPort,final int _nMode,final int _nFlags)
    {
        return openSession(_psHost, _psUser, _psPassword, _nPort, _nMode, new WDEntier4(20), "", "");
    }
    
    /**
     * On success it returns the handle from FtpSessionManager as a 32-bit WDEntier4. On
     * CoreException it returns the exception's error code in the same type. The timeout object is
     * resolved with ValueUnit.DEFAULT_UNIT before it is passed on, so the manager receives a plain
     * value rather than a WDObjet.
     */
    public static WDObjet openSession(final String _psHost,final String _psUser,final String _psPassword,final int _nPort,final int _nMode,final WDObjet _poTimeout,final String _psOption,final String _psOptionValue)
    {
        // Whatever path follows, including the return inside the try and the one inside the catch,
        // runs the finally block, so leave always pairs with this enter.
        WDContexte contexte = ContextManager.enter(strings[5]);
        try
        {
            // Keeps the checked exception handler reachable
            if (false)
            {
                throw (CoreException) null;
            }
            return new WDEntier4(FtpSessionManager.openSession(_psHost, _psUser, _psPassword, _nPort, _nMode, ValueUtils.resolve(_poTimeout, ValueUnit.DEFAULT_UNIT), _psOption, _psOptionValue));
        }
        catch(final CoreException _e)
        {
            // The error is reported before the fallback value is built, so it is recorded even
            // though the caller only sees a return value.
            WDErreurManager.reportError(_e);
            return new WDEntier4(_e.getErrorCode());
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Returns true once FtpSessionManager.upload returns without a CoreException. The callback and
     * its parameter count are forwarded unchanged and may be null and 0.
     */
    public static WDObjet upload(final int _nSessionHandle,final String _psDistantName,final String _psLocalName,Callback _pOnEstablishedCallback, int _nEstablishedCallbackParams)
    {
        WDContexte contexte = ContextManager.enter(strings[2]);
        try
        {
            if (false)
            {
                throw (CoreException) null;
            }
            FtpSessionManager.upload(_nSessionHandle,_psDistantName,_psLocalName,_pOnEstablishedCallback, _nEstablishedCallbackParams);
            return new WDBooleen(true);
        }
        catch(final CoreException _e)
        {
            WDErreurManager.reportError(_e);
            return new WDBooleen(false);
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Upload without a connection callback: passes null and zero callback parameters to the full
     * overload.
     */
    public static WDObjet upload(final int _nSessionHandle,final String _psDistantName,final String _psLocalName)
    {
        return upload(_nSessionHandle,_psDistantName,_psLocalName,null,0);
    }

    public static WDObjet download(final int _nSessionHandle,final String _psDistantName,final String _psLocalName)
    {
        // Same shape as the upload shortcut: no callback and zero callback parameters.
        return download(_nSessionHandle, _psDistantName, _psLocalName, null, 0);
    }
    
    /**
     * Mirrors upload step for step. Only the context name and the manager call differ, and a
     * CoreException becomes false after it is reported.
     */
    public static WDObjet download(final int _nSessionHandle,final String _psDistantName,final String _psLocalName, Callback _pOnEstablishedCallback, int _nEstablishedCallbackParams)
    {
        WDContexte contexte = ContextManager.enter(strings[16]);
        try
        {
            if (false)
            {
                throw (CoreException) null;
            }
            FtpSessionManager.download(_nSessionHandle,_psDistantName,_psLocalName,_pOnEstablishedCallback, _nEstablishedCallbackParams);
            return new WDBooleen(true);
        }
        catch(final CoreException _e)
        {
            WDErreurManager.reportError(_e);
            return new WDBooleen(false);
        }
        finally
        {
            contexte.leave();
        }
    }
    
    /**
     * The size is wrapped as a 64-bit WDEntier8, so files past the 32-bit range are not truncated
     * here.
     */
    public static WDObjet getFileSize(final int _nSessionHandle, final String _psFileName)
    {
        WDContexte contexte = ContextManager.enter(strings[3]);
        try
        {
            return new WDEntier8(FtpSessionManager.getFileSize(_nSessionHandle,_psFileName));
        }
        catch(final CoreException _e)
        {
            WDErreurManager.reportError(_e);
            // The failure value comes from getErrorValue, not from getErrorCode as in openSession,
            // so the two methods report failures through different accessors.
            return new WDEntier8(_e.getErrorValue());
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Closes the session for the handle through FtpSessionManager.closeSession and returns true. A
     * CoreException is reported and gives false.
     */
    public static WDObjet close(final int _nSessionHandle)
    {
        WDContexte contexte = ContextManager.enter(strings[7]);
        try
        {
            if (false)
            {
                throw (CoreException) null;
            }
            FtpSessionManager.closeSession(_nSessionHandle);
            return new WDBooleen(true);
        }
        catch(final CoreException _e)
        {
            WDErreurManager.reportError(_e);
            return new WDBooleen(false);
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Declared to return WDBooleen directly rather than WDObjet. It gives true when the command is
     * sent without a CoreException and false after reporting one.
     */
    public static WDBooleen sendCommand(final int _nSessionHandle,final String _psCommand)
    {
        WDContexte contexte = ContextManager.enter(strings[17]);
        try
        {
            FtpSessionManager.sendCommand(_nSessionHandle,_psCommand);
            return new WDBooleen(true);
        }
        catch(final CoreException _e)
        {
            WDErreurManager.reportError(_e);
            return new WDBooleen(false);
        }
        finally
        {
            contexte.leave();
        }
    }
    
    // XOR-decodes the characters with a rotating five-value key
    private static String decryptString(char encodedChars[]){
        // Each character at index i is XORed in place with standardKeys[i % standardKeys.length].
        // For example, index 6 wraps around to standardKeys[1]. The array passed in is modified,
        // not copied.
        for (int i=0,len=encodedChars.length;len>i;i++){
            encodedChars[i]=(char)(encodedChars[i]^standardKeys[(i%standardKeys.length)]);
        }
        // Interning returns the JVM's canonical instance for this text, so equal entries share one
        // String object.
        return new String(encodedChars).intern();
    }
    
    /**
     * Turns the literal into a char array for decryptString and applies one extra step, only to
     * single-character input.
     */
    private static char[] xorChars(String str) {
        char ch[]=str.toCharArray();
        // Only a one-character input is XORed with 97 here, and decryptString then XORs that same
        // character again with standardKeys[0]. Longer inputs reach decryptString unchanged.
        if(ch.length == 1){
            ch[0]^=97;
        }
        return ch;
    }

}
