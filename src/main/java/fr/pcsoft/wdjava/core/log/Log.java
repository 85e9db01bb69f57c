/*
 * Writes timestamped trace and error lines to standard output, but only when a marker file, whose
 * path is messages[6], exists when the class loads. The check runs once, so creating or deleting
 * the file later has no effect. The message prefixes, the marker path and the date pattern are all
 * rebuilt at class load by passing encoded literals through toXorChars and then decode. print and
 * reportError delegate to printLine and logError, which both stamp their output using the same
 * lazily created formatter.
 */
package fr.pcsoft.wdjava.core.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Utilitaire de sortie de log */
public final class Log
 {
    /** Liste des messages utilisés dans cette classe */
    private final static String[]           messages               = { decode( toXorChars( "" ) ), // 0
                                                                          decode( toXorChars( "" ) ), // 1
                                                                          decode( toXorChars( "" ) ), // 2
                                                                          decode( toXorChars( "" ) ), // 3
                                                                          decode( toXorChars( "" ) ), // 4
                                                                          decode( toXorChars( "" ) ), // 5
                                                                          decode( toXorChars( "" ) ), // 6
                                                                          decode( toXorChars( "" ) ) }; // 7

    /**
     * Traces activées si le fichier indiqué existe
     */
    private final static boolean            enabled                = ( new File( messages[6] ) ).exists();

    /**
     * Created on first use in timestamp and reused afterwards. It is only touched inside that
     * synchronized method, because SimpleDateFormat is not safe for concurrent use.
     */
    private static SimpleDateFormat         dateFormat             = null;

    private static String decode(char[] pData)
    {
        int taille = pData.length;

        for( int i = 0; taille > i; i++ )
        {
            int valueXOR;

            // The XOR key cycles through five values by index: character 7 uses 7 % 5 = 2, so it
            // is XORed with 43.
            switch( i % 5 )
            {
                case 0:
                    valueXOR = 44;
                    break;
                case 1:
                    valueXOR = 60;
                    break;
                case 2:
                    valueXOR = 43;
                    break;
                case 3:
                    valueXOR = 102;
                    break;
                default:
                    valueXOR = 6;
                    break;
            }

            pData[i] = (char) ( pData[i] ^ valueXOR );
        }

        // Interning returns the canonical instance for equal strings, so equal decoded messages
        // share one object.
        return new String( pData ).intern();
    }

    /**
     * Affichage d'un message
     */
    public final static void print( String pMessage )
     {

        printLine( false, pMessage );
     }

    /**
     * Notification d'erreur
     */
    public final static void reportError( String pErrorMessage, Exception pException )
     {
        logError( pErrorMessage, pException );
     }

    /**
     * Affiche le timestamp courant
     */
    public final static void printTimestamp( boolean pOnlyIfEnabled )
     {

        // Output needs tracing enabled and a false flag; a caller passing true gets nothing
        // printed, here and in printLine.
        if( enabled && !pOnlyIfEnabled )
        {
            System.out.println( messages[0] + timestamp() );
        }
     }

    /**
     * Affiche le message précédé de la date.
     */
    public final static void printLine(boolean pOnlyIfEnabled, String pMessage)
    {
        if( enabled && !pOnlyIfEnabled )
        {
            System.out.println( messages[0] + timestamp() + messages[4] + pMessage );
        }
    }

    /**
     * Indique si les traces sont activées
     *
     * @return Etat de l'activation des traces
     */
    public final static boolean isEnabled()
     {
        return enabled;
    }

    /**
     * Retourne la date courante formatée
     * 
     * @return Date formatée
     */
    private final static synchronized String timestamp()
     {
        if( dateFormat == null )
        {
            dateFormat = new SimpleDateFormat( messages[7] );
        }
        return dateFormat.format( new Date( System.currentTimeMillis() ) );
    }

    /**
     * Ecriture log d'erreur
     */
    public final static void logError(String pErrorMessage, Exception pException)
    {
        if( enabled )
        {
            // The header is built from an error prefix, the timestamp and the same separator
            // printLine uses; the exception details follow on separate lines.
            System.out.println( messages[3] + timestamp() + messages[4] + pErrorMessage );
            if( pException != null )
            {
                System.out.println( messages[2] + pException.getClass() );
                System.out.println( messages[1] + pException.getMessage() );
                // Only the top stack frame is printed, and an empty trace skips it rather than
                // throwing ArrayIndexOutOfBoundsException.
                if( pException.getStackTrace().length > 0 )
                {
                    System.out.println( messages[5] + pException.getStackTrace()[0] );
                }
            }
        }
    }

    private static char[] toXorChars( String pData )
     {
        char[] chars = pData.toCharArray();

        // One-character input gets an extra XOR with 6 before decode applies 44 at index 0, a
        // combined XOR of 42. Longer input passes through unchanged.
        if( chars.length == 1 )
         {
            chars[0] ^= 6;
         }
        return chars;
     }

 }
