/*
 * Keeps a process-wide table of open files keyed by integer handles, so callers open a file by
 * path, then read or write through the returned handle, then close it. open(String, int) reads
 * flag bits to decide whether to delete, create or require the file, and passes it to the private
 * open, which registers it through openHandle and applies the append and delete-on-close bits. The
 * read and write helpers look up the handle with getHandle and copy data in chunks of at most 4096
 * bytes. close and closeAll take entries out of the table and call closeAndDelete on them.
 * writeText and writeBytes wrap one full open, write and close cycle on a path, truncating the
 * file first.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Registre des fichiers ouverts, identifiés par des handles entiers. Fournit l'ouverture (création, écrasement,
 * ajout), la lecture, l'écriture et la fermeture des fichiers.
 */

public final class FileRegistry {

    /**
     * Thirteen message templates, built once at class load by passing each literal through toChars
     * and then decodeString, and used by index: 5 for open failures with the file path, 6 and 7 as
     * open detail, 0 and 4 for write and read failures, 2 for an unknown handle, 3 as a log prefix
     * and 10 for close failures.
     */
    static final String[] messages = {decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars(""))};
    
    // Hashtable des fichiers ouverts, indexée par handle
    static Hashtable handles = null;
    // ID pouvant être octroyés pour le prochain fichier ouvert
    private static int nextId = 0;

    /**
     * Returns 0 when the handle was registered and has now been closed, or -1 when no entry exists
     * for it, so closing the same handle twice gives 0 and then -1.
     */
    public static final int close(final int iHandle) throws WDStorageException {
        // Suppression du handle de la hashtable
        try {
            // removeHandle both drops the entry and calls closeAndDelete, so an IOException here
            // means the entry is already gone from the table.
            final TempFileHandle tempFileHandle = removeHandle(iHandle);
            if (tempFileHandle != null) {
                return 0;
            }
        } catch (final IOException iOEx) {
            throw new WDStorageException(MessageFormatter.format(messages[10], ""),iOEx.getMessage());
        }
        return -1;
    }

    // write string to the file of the handle
    private static int writeString(final int iHandle, final String iPtrChaineSource) throws WDStorageException {
        final TempFileHandle tempFileHandle = getHandle(iHandle);
        if (tempFileHandle == null) {
            WDErreurManager.reportError(MessageFormatter.format(messages[2], String.valueOf(iHandle)));
        }
        try {
            tempFileHandle.file.write(ValueUtils.toBytes(iPtrChaineSource));
            // The count is the string's character count, not the number of bytes
            // ValueUtils.toBytes produced.
            return iPtrChaineSource.length();
        } catch (final IOException iOEx) {
            throw new WDStorageException(MessageFormatter.format(messages[0], tempFileHandle.path), iOEx.getMessage());
        }
    }

    // write bytes to the file of the handle with optional prefix
    private static int writeBytesTo(final int iHandle, final byte[] iPtrDonneeBinaireSource, final byte[] iLongueur)
            throws WDStorageException {
        final TempFileHandle tempFileHandle = getHandle(iHandle);
        if (tempFileHandle == null) {
            WDErreurManager.reportError(MessageFormatter.format(messages[2], String.valueOf(iHandle)));
        }
        // Null or empty data returns 0 before the optional prefix is written, so no prefix reaches
        // the file in that case.
        if (iPtrDonneeBinaireSource == null || iPtrDonneeBinaireSource.length == 0) {
            return 0;
        }
        ByteArrayInputStream byteStream = null;
        try {
            final RandomAccessFile file = tempFileHandle.file;
            byteStream = new ByteArrayInputStream(iPtrDonneeBinaireSource);
            final byte[] bytesChunk = new byte[4096];
            final int bytesToRead = iPtrDonneeBinaireSource.length;
            // The first chunk is capped at 4096, e.g. 10000 bytes of data start with a 4096-byte
            // chunk, while 300 bytes start with a 300-byte chunk.
            int chunkSize = bytesToRead < bytesChunk.length ? Math.max(0, bytesToRead) : bytesChunk.length;
            int bytesReadFromChunk = 0;
            if (iLongueur != null) {
                // The prefix goes to the current file position before the data and is not counted
                // in the returned total.
                file.write(iLongueur);
            }
            int bytesReadSoFar = 0;
            while ((bytesReadFromChunk = byteStream.read(bytesChunk, 0, chunkSize)) != -1) {
                file.write(bytesChunk, 0, bytesReadFromChunk);
                bytesReadSoFar += bytesReadFromChunk;
                // Shrinks the last chunk so the loop reads exactly the data length: for 10000
                // bytes the reads are 4096, 4096, then 1808, after which the total reaches 10000
                // and the loop breaks.
                if (bytesReadSoFar + chunkSize > bytesToRead) {
                    chunkSize = bytesToRead - bytesReadSoFar;
                    if (bytesReadSoFar >= bytesToRead) {
                        break;
                    }
                }
            }
            return bytesReadSoFar;
        } catch (final IOException iOEx) {
            throw new WDStorageException(MessageFormatter.format(messages[0], tempFileHandle.path), iOEx.getMessage());
        } finally {
            try {
                if (byteStream != null) {
                    byteStream.close();
                }
            } catch (final IOException iOEx2) {
            }
        }
    }

    // open the specified file and return its handle
    public static final int open(final String path, final int flags) throws WDStorageException {
        // Each feature is one bit tested on its own, so flags can be combined. Bit 2048 later
        // seeks to the end of the file, bit 512 deletes any existing file and bit 256 allows a
        // missing file to be created.
        final boolean append = (flags & 2048) == 2048;
        final boolean truncate = (flags & 512) == 512;
        final boolean create = (flags & 256) == 256;
        // True only when the two low bits equal 1: flags 1 gives true, while 0, 2 and 3 give
        // false. The private open maps true to mode 0 and false to mode 1.
        final boolean readOnly = !((flags & 3) == 3 || (flags & 1) != 1);
        final File file = AppFiles.getFile(path);
        try {
            // The truncate bit is checked before the create bit, so when both are set the existing
            // file is always deleted and recreated.
            if (truncate) {
                if (file.exists()) {
                    // gestion erreur du delete
                    if (!file.delete()) {
                        // A failed delete stops the open with message 5 plus detail 7, and nothing
                        // is registered.
                        throw new WDStorageException(MessageFormatter.format(messages[5], file.toString()),
                                MessageFormatter.format(messages[7], new String[0]));
                    }
                }
                // création du fichier (et de tous les répertoires intermédiaires)
                if (file.getParentFile() != null)
                    file.getParentFile().mkdirs();
            } else {
                if (create) {
                    if (!file.exists()) {
                        // création fichier (et répertoires si besoin)
                        if (file.getParentFile() != null)
                            file.getParentFile().mkdirs();
                    } else {
                        // An existing file opened with the create bit keeps its content and skips
                        // createNewFile.
                        return open(file, readOnly, append, flags);
                    }
                } else if (!file.exists()) {
                    // Without the create or truncate bits a missing file is an error and uses
                    // detail 6.
                    throw new WDStorageException(MessageFormatter.format(messages[5], file.toString()),
                            MessageFormatter.format(messages[6], new String[0]));
                } else {
                    return open(file, readOnly, append, flags);
                }
            }
            // Reached only on the truncate path or when creating a missing file, after the parent
            // directories were requested.
            file.createNewFile();
            return open(file, readOnly, append, flags);

        } catch (final IOException iOEx) {
            throw new WDStorageException(MessageFormatter.format(messages[5], file.toString()), iOEx.getMessage());
        }
    }

    /**
     * Synchronized on the class so that two opens never take the same nextId or both create the
     * table. Ids only grow, so a closed handle number is not handed out again.
     */
    private static final synchronized TempFileHandle openHandle(final File iFichier, final int mode)
            throws IOException {
        final TempFileHandle tempFileHandle = new TempFileHandle(iFichier, new Integer(nextId++), mode);
        if (handles == null) {
            handles = new Hashtable();
        }
        // Keys are boxed Integers. getHandle and removeHandle box again with new Integer, and
        // Hashtable matches keys by equals, so a different instance still finds the entry.
        handles.put(tempFileHandle.id, tempFileHandle);
        return tempFileHandle;
    }

    // register the file under a new handle, with append option
    private static final int open(final File iFichier, final boolean iRead, final boolean iAppend,
                                  final int iNiveauOuverture) throws WDStorageException {
        try {
            final int mode = (iRead ? 0 : 1);
            final TempFileHandle tempFileHandle = openHandle(iFichier, mode);
            // On traite le mode ajout : positionnement en fin de fichier
            if (iAppend) {
                // Seeking to the length places the next write after the existing content. Reads
                // through this handle start there too.
                tempFileHandle.file.seek(tempFileHandle.file.length());
            }
            // Fichier à effacer à la fermeture
            if ((iNiveauOuverture & 67108864) == 67108864) {
                tempFileHandle.deleteOnClose = true;
            }
            return tempFileHandle.id;
        } catch (final IOException | IllegalArgumentException iOEx) {
            throw new WDStorageException(MessageFormatter.format(messages[5], iFichier.toString()), iOEx.getMessage());
        }
    }

    /**
     * XORs each char in place with a key that repeats every five positions, then returns the
     * interned String. The array passed in is changed.
     */
    private static String decodeString(final char binaryDecimal[]) {
        int f;
        for (int m = binaryDecimal.length, n = 0; m > n; n++) {
            switch (n % 5) {
                case 0:
                    f = 97;
                    break;

                case 1:
                    f = 117;
                    break;

                case 2:
                    f = 4;
                    break;

                case 3:
                    f = 38;
                    break;

                default:
                    f = 5;
                    break;
            }
            binaryDecimal[n] ^= f;
        }
        return (new String(binaryDecimal)).intern();
    }

    // close and forget every open file
    static void closeAll() {
        if (handles != null) {
            synchronized (handles) {
                // Works on the live values view under the table's lock and removes through the
                // iterator, so no ConcurrentModificationException is raised while entries are
                // dropped.
                final Iterator iterator = handles.values().iterator();
                while (iterator.hasNext()) {
                    final TempFileHandle tempFileHandle = (TempFileHandle) iterator.next();
                    if (tempFileHandle != null) {
                        try {
                            tempFileHandle.closeAndDelete();
                        } catch (final IOException iOEx) {
                            // A failing file is logged and the loop goes on, so one bad file does
                            // not keep the rest open.
                            Log.logError(messages[3] + tempFileHandle.path, iOEx);
                        }
                    }
                    // The entry is removed even when closeAndDelete threw.
                    iterator.remove();
                }
            }
        }
    }

    // write the specified text to the file, overwriting it
    public static final boolean writeText(final String value, final String path) throws WDStorageException {
        // Flag 512 deletes any existing file and recreates it. The low bits are 0, so the file
        // gets mode 1.
        final int fileId = FileRegistry.open(path, 512);
        if (fileId >= 0) {
            try {
                writeString(fileId, value);
            } finally {
                // Closing in finally releases the handle even when the write throws.
                FileRegistry.close(fileId);
            }
            return true;
        }
        return false;
    }

    // write binary array to the file with optional prefix
    public static final boolean writeBytes(final byte[] iPtrDonneeBinaire, final String iFicName, byte[] iTaille)
            throws WDStorageException {
        final int fileId = FileRegistry.open(iFicName, 512);
        if (fileId >= 0) {
            try {
                // The optional iTaille bytes are written just before the data, as writeBytesTo
                // does with its prefix.
                writeBytesTo(fileId, iPtrDonneeBinaire, iTaille);
            } finally {
                FileRegistry.close(fileId);
            }
            return true;
        }
        return false;
    }

    // read up to size bytes from the file of the handle
    public static final byte[] readBytes(final int fileHandle, final int size) throws WDStorageException {
        final TempFileHandle tempFileHandle = getHandle(fileHandle);
        if (tempFileHandle == null) {
            WDErreurManager.reportError(MessageFormatter.format(messages[2], String.valueOf(fileHandle)));
        }
        ByteArrayOutputStream byteStream = null;
        try {
            final RandomAccessFile file = tempFileHandle.file;
            byteStream = new ByteArrayOutputStream();
            final byte[] bCpy = new byte[4096];
            // Size 0 or a negative size gives a zero-length first read. The break below then
            // returns an empty array.
            int chunkSize = size < bCpy.length ? Math.max(0, size) : bCpy.length;
            int bytesReadFromBuffer = 0;
            int bytesReadSoFar = 0;
            // A -1 from the file ends the loop early, so near the end of the file the result can
            // be shorter than size.
            while ((bytesReadFromBuffer = file.read(bCpy, 0, chunkSize)) != -1) {
                byteStream.write(bCpy, 0, bytesReadFromBuffer);
                bytesReadSoFar += bytesReadFromBuffer;
                // Trims the last request to what is still missing: for size 5000 the reads ask for
                // 4096, then 904, then the loop breaks with 5000 bytes.
                if (bytesReadSoFar + chunkSize >= size) {
                    chunkSize = size - bytesReadSoFar;
                    if (bytesReadSoFar >= size) {
                        break;
                    }
                }
            }
            return byteStream.toByteArray();
        } catch (final IOException iOEx) {
            throw new WDStorageException(MessageFormatter.format(messages[4], tempFileHandle.path), iOEx.getMessage());
        } finally {
            try {
                if (byteStream != null) {
                    byteStream.close();
                }
            } catch (final IOException iOEx2) {
            }
        }
    }

    /**
     * Returns the string's chars, XOR-ing the single char with 5 only when the array has exactly
     * one element. Longer arrays are returned unchanged.
     */
    private static char[] toChars(final String get) {
        final char value[] = get.toCharArray();
        if (value.length == 1) {
            value[0] ^= 5;
        }
        return value;
    }

    // remove from and release file associated with handle
    private static final TempFileHandle removeHandle(final int value) throws IOException {
        if (handles != null) {
            // Removal and closing happen under the table's lock, so closeAll cannot close the same
            // entry at the same time.
            synchronized (handles) {
                final TempFileHandle tempFileHandle = (TempFileHandle) handles.remove(new Integer(value));
                if (tempFileHandle != null) {
                    tempFileHandle.closeAndDelete();
                    return tempFileHandle;
                }
            }
        }
        return null;
    }

    // get file object associated with handle
    private static final TempFileHandle getHandle(final int value) {
        if (handles != null) {
            synchronized (handles) {
                // Returns null both for an unknown handle and when nothing has been opened yet,
                // which is when the table is still null.
                return (TempFileHandle) handles.get(new Integer(value));
            }
        }
        return null;
    }

    static {
        // On enregistre un écouteur auprès de l'application
        AppContext.getInstance().addListener(new StorageCleanup());
    }
}
