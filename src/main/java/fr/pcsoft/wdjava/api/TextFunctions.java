/*
 * Exposes file and text operations of AppFiles, FileRegistry and AppContext to the runtime as
 * value objects: reading or executing a file, validity and existence checks, writing, opening,
 * reading from and closing handles, deleting, replacing, loading text with encoding detection, and
 * the application name. Each full wrapper enters a context named by an entry of the decoded string
 * table, delegates, and leaves that context in a finally block. Where a WDStorageException is
 * caught, it is reported with its message and code through WDErreurManager, and a neutral value
 * comes back instead: false, -1 or an empty WDChaine. Integer handles returned by open are what
 * read and close take.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.Callback;
import fr.pcsoft.wdjava.core.OutParam;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.NumericType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDTypes;
import fr.pcsoft.wdjava.core.utils.CharsetUtils;
import fr.pcsoft.wdjava.file.Bom;
import fr.pcsoft.wdjava.file.FileRegistry;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.file.WDStorageException;

public class TextFunctions
{
    // Must be initialised before the string table below, which decodes with it.
    private static final int standardKeys[]={76,25,90,36,59};

    /**
     * Encoded strings, decoded when the class is initialised.
     */
    private static final String strings[] = 
    {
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
        decryptString(xorChars(""))
    };

    /**
     * Shortcut that passes no callback parameters and a kind of 1.
     */
    public static WDObjet readOrExecute(String vFileName, Callback _poCallback)
    {
        return readOrExecute(vFileName, _poCallback, null, 1);
    }

    /**
     * The return type depends on the path: a WDChaine when text is read, or a WDEntier8 holding
     * the result of AppFiles.execute otherwise. Nothing is caught here, so any exception leaves
     * the method after the finally block releases the context.
     */
    public static WDObjet readOrExecute(String vFileName, Callback _poCallback, WDObjet _poCallbackParams, int kind)
    {
        WDContexte contexte = ContextManager.enter(strings[0]);
        try	
        {
            // A missing or numeric second argument reads text, anything else is run as a callback
            if(_poCallback == null || (_poCallback instanceof WDObjet && ((WDObjet)_poCallback).checkType(NumericType.class)!= null))
            {
                // With no callback the read mode is kind. A numeric argument replaces it with its
                // integer value; for example, a numeric 2 reads with mode 2 whatever kind was.
                return new WDChaine(AppFiles.readText(vFileName, _poCallback == null ? kind : ((WDObjet)_poCallback).getInt()));
            }
            // Any non-numeric callback is run by AppFiles.execute with its parameters and kind,
            // and the result is returned as a 64-bit integer.
            return new WDEntier8(AppFiles.execute(vFileName, _poCallback, _poCallbackParams, kind));
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Returns AppFiles.isValid's answer, or false once a storage error has been reported.
     */
    public static WDBooleen isValid(String vFileName)
    {
        WDContexte contexte = ContextManager.enter(strings[26]);
        try
        {
            // Keeps the checked exception handler reachable
            if (false)
            {
                throw (WDStorageException) null;
            }
            return new WDBooleen(AppFiles.isValid(vFileName));
        }
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDBooleen(false);
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Writes string content as raw bytes and any other content as text. It returns the registry's
     * success flag, or false after a storage error.
     */
    public static WDBooleen writeFile(String vFileName, WDObjet _poContent)
    {
        WDContexte contexte = ContextManager.enter(strings[57]);
        try	
        {
            // checkType gives null when the content is not a string, which sends it to the text
            // path at the end.
            WDChaine oContentText = _poContent.checkType(WDChaine.class);
            if(oContentText != null)
            {
                // Only a Unicode string passes Bom.EMPTY's signature to the writer. Other strings
                // pass null as the BOM argument.
                byte[] bom = (oContentText.getTypeVar() == WDTypes.CHAINE_UNICODE ? Bom.EMPTY.getSignature() : null);
                // The binary data of the value is written as stored, not its getString conversion.
                return new WDBooleen(FileRegistry.writeBytes(_poContent.getDonneeBinaire(), vFileName, bom));
            }
            // Non-string content is converted with getString and written through
            // FileRegistry.writeText.
            return new WDBooleen(FileRegistry.writeText(_poContent.getString(), vFileName));
        }
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDBooleen(false);
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Passes the handle and the byte count to FileRegistry.readBytes and wraps the bytes as a
     * string. A storage failure yields an empty WDChaine after the error is reported.
     */
    public static WDChaine read(int vFileHandle, int _pnNbBytesToRead)
    {
        WDContexte contexte = ContextManager.enter(strings[28]);
        try	
        {
            if (false)
            {
                throw (WDStorageException) null;
            }
            return new WDChaine(FileRegistry.readBytes(vFileHandle, _pnNbBytesToRead));
        }
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDChaine();
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Returns AppFiles.replace's result as a string. Nothing is caught here, so exceptions pass
     * through after the context is left.
     */
    public static WDChaine replace(String vFileName, String vValue, int vOptions)
    {
        WDContexte contexte = ContextManager.enter(strings[3]);
        try	
        {
            return new WDChaine(AppFiles.replace(vFileName, vValue, vOptions));
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Returns FileRegistry.close's result, or -1 once a storage error has been reported.
     */
    public static WDEntier4 close(int vFileHandle)
    {
        WDContexte contexte = ContextManager.enter(strings[56]);
        try	
        {
            return new WDEntier4(FileRegistry.close(vFileHandle));
        }
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDEntier4(-1);
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * The handle from FileRegistry.open is the value read and close expect. -1 signals failure.
     */
    public static WDEntier4 open(String vFileName, int vOpenMode)
    {
        WDContexte contexte = ContextManager.enter(strings[41]);
        try	
        {
            if (false)
            {
                throw (WDStorageException) null;
            }
            return new WDEntier4(FileRegistry.open(vFileName, vOpenMode));
        }
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDEntier4(-1);
        }
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Returns AppFiles.deleteFile's result with the given options, or false after a storage error.
     */
    public static WDBooleen deleteFile(String vFileName, int vOptions)
    {
        WDContexte contexte = ContextManager.enter(strings[48]);
        try 
        {
            if (false)
            {
                throw (WDStorageException) null;
            }
            return new WDBooleen(AppFiles.deleteFile(vFileName, vOptions));
        }     
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDBooleen(false);
        }     
        finally
        {
            contexte.leave();
        }
    }
    
    /**
     * Reads the name from the AppContext singleton inside the usual context.
     */
    public static WDChaine getAppName()
    {
        WDContexte contexte = ContextManager.enter(strings[63]);
        try 
        {
            return new WDChaine(AppContext.getInstance().getAppName());
        }
        finally
        {
            contexte.leave();
        }
    }
    
    /**
     * Reads the file's bytes and picks a charset: the detected BOM's label when there is one,
     * otherwise a default. It then decodes into a Unicode or non-Unicode string wrapper, and
     * returns an empty WDChaine when nothing was read or a storage error occurs.
     */
    public static WDChaine loadText(String vFileName)
    {
        WDContexte contexte = ContextManager.enter(strings[37]);
        try 
        {
            // AppFiles.readFile fills values[0] with the detected Bom or leaves it null, and the
            // charset choice below depends on that.
            final OutParam oEncoding = new OutParam<>();

            byte[] textAsByteArray = AppFiles.readFile(vFileName, oEncoding);

            // A null byte array skips decoding and yields an empty string.
            if(textAsByteArray != null)
            {
                String sCharset;

                try 
                {
                    if (false)
                    {
                        throw (WDStorageException) null;
                    }
                    if(oEncoding.values[0]!=null)
                    {
                        sCharset = ((Bom)oEncoding.values[0]).label;
                    }
                    else
                    {
                        // Without a detected BOM, the charset comes from
                        // CharsetUtils.getDefaultEncoding with the argument 255.
                        sCharset = CharsetUtils.getDefaultEncoding(255);
                    }
                }
                catch(WDStorageException _e)
                {
                    // Rethrown so the outer handler is the one place that reports the error and
                    // returns an empty string.
                    throw _e;
                }

                // Case-insensitive prefix test on the charset name against a table entry: a match
                // returns a WDChaineU, anything else a WDChaineA. Both decode the same bytes with
                // the same charset.
                if(sCharset.toUpperCase().startsWith(strings[36]))
                {
                    return new WDChaineU(ValueUtils.decodeBytes(textAsByteArray,sCharset));
                }

                return new WDChaineA(ValueUtils.decodeBytes(textAsByteArray,sCharset));
            }

            return new WDChaine();
        }
        catch(WDStorageException e)
        {
            WDErreurManager.reportError(contexte, e.getMessage(), e.code());
            return new WDChaine();
        }         
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Returns AppFiles.exists's answer. Nothing is caught here.
     */
    public static WDBooleen exists(String vFileName)
    {
        WDContexte contexte = ContextManager.enter(strings[50]);
        try 
        {
            return new WDBooleen(AppFiles.exists(vFileName));
        }     
        finally
        {
            contexte.leave();
        }
    }

    /**
     * Unlike the other full wrappers, enters no context and returns AppFiles.getCurrent's value
     * directly.
     */
    public static WDChaine getCurrent()
    {
        return new WDChaine(AppFiles.getCurrent());
    }
	
	public static WDBooleen deleteFile(String vFileName)
	{
		// Deletes with options 0.
		return deleteFile(vFileName,0);
	}
	
	public static WDChaine replace(String vFileName)
	{
		// Replaces with an empty value and options 0.
		return replace(vFileName,"",0);
	}

    // XOR-decodes the characters with a rotating five-value key
    private static String decryptString(char encodedChars[]){
        // XORs each character in place with standardKeys[i % standardKeys.length]. For example,
        // index 7 uses standardKeys[2], and the caller's array is changed.
        for (int i=0,len=encodedChars.length;len>i;i++){
            encodedChars[i]=(char)(encodedChars[i]^standardKeys[(i%standardKeys.length)]);
        }
        // Interning makes equal decoded entries share the JVM's canonical String instance.
        return new String(encodedChars).intern();
    }
    
    private static char[] xorChars(String str) {
        char ch[]=str.toCharArray();
        // Only single-character input gets this extra XOR with 59, and decryptString applies
        // standardKeys[0] to it afterwards. Longer input is passed on unchanged.
        if(ch.length == 1){
            ch[0]^=59;
        }
        return ch;
    }

}
