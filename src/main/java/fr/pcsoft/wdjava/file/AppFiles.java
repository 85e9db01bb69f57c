/*
 * Resolves 4GL paths against the application's files folder and performs the file operations 4GL
 * code needs: splitting paths, listing by mask, sizing, creating, reading with or without a byte
 * order mark, replacing and deleting. Every path first goes through getFile, which turns '\' into
 * '/' and anchors relative paths at getCurrent. Most failures surface as WDStorageException.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.Callback;
import fr.pcsoft.wdjava.core.OutParam;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.CharsetUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;

/**
 * Chemins et fichiers du 4GL sur le stockage de l'application : un chemin relatif part du dossier courant
 * (le dossier des fichiers du Context), les séparateurs '\' et '/' sont admis.
 */
public final class AppFiles {

    private AppFiles() {
    }

    /** Dossier courant : le dossier des fichiers de l'application. */
    public static String getCurrent() {
        return AppContext.getInstance().context.getFilesDir().getPath();
    }

    /** Le fichier désigné par un chemin 4GL, relatif au dossier courant s'il n'est pas absolu. */
    public static File getFile(String path) {
        // Separators are converted before the absolute test: "docs\a.txt" becomes the files folder
        // followed by /docs/a.txt, while "/sdcard/x" is kept as it is.
        File file = new File(path.replace('\\', '/'));
        return file.isAbsolute() ? file : new File(getCurrent(), file.getPath());
    }

    /** Le chemin complet désigné par un chemin 4GL. */
    public static String resolvePath(String path) {
        return getFile(path).getPath();
    }

    /** Le chemin avec des séparateurs '/', sans séparateur final. */
    public static String normalizePath(String path) {
        String normalized = path.replace('\\', '/');
        // Only one trailing '/' is removed, and only if something is left: "/" stays "/", and
        // "a//" gives "a/".
        return normalized.length() > 1 && normalized.endsWith("/") ? normalized.substring(0, normalized.length() - 1) : normalized;
    }

    /** Le chemin terminé par un séparateur. */
    public static String appendSeparator(String path) {
        return path.endsWith("/") || path.endsWith("\\") ? path : path + File.separator;
    }

    /**
     * Extrait des parties d'un chemin (fExtraitChemin) : 1 lecteur, 2 dossier (terminé par son séparateur),
     * 4 nom, 8 extension (avec son point), combinables.
     */
    public static String extractPart(String path, int parts) {
        int sep = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        int colon = path.indexOf(':');
        // There is a drive only when ':' is at index 1 or 2 and comes before the last separator:
        // for C:\docs\report.final.txt the drive is C:.
        int driveEnd = colon > 0 && colon < 3 && (sep < 0 || colon < sep) ? colon + 1 : 0;
        String name = path.substring(sep + 1);
        // The last dot splits the name from the extension, giving report.final and .txt; a name
        // without a dot has no extension, and .bashrc is all extension.
        int dot = name.lastIndexOf('.');
        StringBuilder result = new StringBuilder();
        if ((parts & 1) != 0) {
            result.append(path, 0, driveEnd);
        }
        if ((parts & 2) != 0) {
            // Math.max keeps the folder empty when there is no separator, as in C:file.
            result.append(path, driveEnd, Math.max(driveEnd, sep + 1));
        }
        if ((parts & 4) != 0) {
            result.append(dot < 0 ? name : name.substring(0, dot));
        }
        if ((parts & 8) != 0 && dot >= 0) {
            result.append(name.substring(dot));
        }
        return result.toString();
    }

    /** Les fichiers d'un dossier dont le nom correspond au masque (* et ?) du chemin. */
    public static File[] listMatchingFiles(String wildcardPath) {
        File dir = getFile(extractPart(wildcardPath, 3));
        final RegexFilenameFilter filter = new RegexFilenameFilter(extractPart(wildcardPath, 12));
        return dir.listFiles((FilenameFilter) filter);
    }

    /** Taille totale des fichiers d'un dossier et de ses sous-dossiers. */
    public static long getTotalSize(String dir) {
        File[] files = getFile(dir).listFiles();
        // null means the path is not a folder that can be listed; because of the recursion, one
        // unreadable subfolder fails the whole count.
        if (files == null) {
            throw new WDStorageException(dir);
        }
        long total = 0;
        for (File file : files) {
            total += file.isDirectory() ? getTotalSize(file.getPath()) : file.length();
        }
        return total;
    }

    /** Crée un dossier et ses dossiers parents. */
    public static void makeDirectory(String path) {
        File dir = getFile(path);
        // An existing folder is accepted; otherwise a failed mkdirs throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new WDStorageException(path);
        }
    }

    /** Crée un fichier vide (et ses dossiers) s'il n'existe pas. */
    public static File createFile(String path) throws IOException {
        File file = getFile(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // An existing file is left as it is and still returned.
        file.createNewFile();
        return file;
    }

    /** Crée un nouveau fichier au nom unique dans le dossier cache de l'application. */
    public static File createFileWithSuffix(String name, String suffix) throws IOException {
        // File.createTempFile needs a name of at least three characters and throws
        // IllegalArgumentException otherwise.
        return File.createTempFile(name, suffix, AppContext.getInstance().context.getCacheDir());
    }

    /** La marque d'ordre des octets au début du fichier, ou null. */
    public static Bom detectBom(File file) throws IOException {
        try (BomInputStream in = new BomInputStream(new FileInputStream(file))) {
            return in.bom;
        }
    }

    /** Contenu d'un fichier, sans sa marque d'ordre des octets ; la marque trouvée est rendue dans out. */
    public static byte[] readFile(String path, OutParam out) {
        File file = getFile(path);
        try (BomInputStream in = new BomInputStream(new FileInputStream(file))) {
            // The mark is stored before the content is read, so out holds it even if the read then
            // fails.
            out.values[0] = in.bom;
            return readAll(in.skipBom());
        } catch (IOException e) {
            throw new WDStorageException(file.getPath(), e.getMessage());
        }
    }

    /** Contenu texte d'un fichier dans l'encodage donné. */
    public static String readText(String path, int encoding) {
        File file = getFile(path);
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), CharsetUtils.getDefaultEncoding(encoding));
        } catch (IOException e) {
            throw new WDStorageException(file.getPath(), e.getMessage());
        }
    }

    /**
     * Charge le texte du fichier (encodage kind) et le donne à la procédure, suivi de ses paramètres ;
     * renvoie le nombre de caractères chargés.
     */
    public static long execute(String path, Callback callback, WDObjet params, int kind) {
        // The text is read first, so a missing file throws even when the procedure is unknown; the
        // returned length counts UTF-16 units and is returned whether or not the procedure ran.
        String text = readText(path, kind);
        WDCallback procedure = WDCallback.find(callback);
        if (procedure != null) {
            procedure.execute(new WDChaine(text), params);
        }
        return text.length();
    }

    /** Le chemin désigne un fichier qui peut être lu. */
    public static boolean isValid(String path) {
        File file = getFile(path);
        return file.isFile() && file.canRead();
    }

    /** Remplace le contenu du fichier par la valeur (encodage par défaut) ; renvoie le contenu remplacé. */
    public static String replace(String path, String value, int options) {
        // The old text must be read before FileOutputStream truncates the file; options also serve
        // as the encoding for both the read and the write.
        String previous = exists(path) ? readText(path, options) : "";
        try (java.io.OutputStream out = new java.io.FileOutputStream(getFile(path))) {
            out.write(value.getBytes(CharsetUtils.getDefaultEncoding(options)));
        } catch (IOException e) {
            throw new WDStorageException(path, e.getMessage());
        }
        return previous;
    }

    public static boolean exists(String path) {
        return getFile(path).exists();
    }

    /** Supprime un fichier : true s'il a été supprimé, false s'il n'existait pas ou n'a pu l'être. */
    public static boolean deleteFile(String path, int options) {
        // An empty folder is deleted as well; a non-empty one is not.
        return getFile(path).delete();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads to the end of the stream without closing it; the caller's try-with-resources does
        // that.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
