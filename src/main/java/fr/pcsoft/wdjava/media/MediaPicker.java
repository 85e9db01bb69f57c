package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.config.Constants;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.core.utils.FileStreams;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.error.WDRuntimeException;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

/**
 * Interface de sélection de média multimédia dans la galerie.
 */
public final class MediaPicker
{
  static final String[] encodedStrings;

  private static String decode(final char[] buffer) {
    for (int index = 0, length = buffer.length; length > index; index++) {
      char nextChar;
      int keyCodePoint = 0x00000060;
      switch (index % 5) {
        case 0:
          keyCodePoint = 0x00000033;
          break;
        case 1:
          keyCodePoint = 0x0000004D;
          break;
        case 2:
          keyCodePoint = 0x0000001F;
          break;
        case 3:
          keyCodePoint = 0x0000002C;
          break;
        default:
          keyCodePoint = 0x00000068;
          break;
      }
      final char keyChar = (char) keyCodePoint;
      nextChar = buffer[index];
      buffer[index] = (char) (nextChar ^ keyChar);
    }
    return new String(buffer).intern();
  }

  private static char[] toChars(final String string) {
    final char[] buffer = string.toCharArray();
    if (buffer.length == 1) {
      buffer[0] = (char) (buffer[0] ^ 0x00000068);
    }
    return buffer;
  }

  static {
    final String[] temp = new String[17];
    temp[0] = decode(toChars(""));
    temp[1] = decode(toChars(""));
    temp[2] = decode(toChars(""));
    temp[3] = decode(toChars(""));
    temp[4] = decode(toChars(""));
    temp[5] = decode(toChars(""));
    temp[6] = decode(toChars(""));
    temp[7] = decode(toChars(""));
    temp[8] = decode(toChars(""));
    temp[9] = decode(toChars(""));
    temp[10] = decode(toChars(""));
    temp[11] = decode(toChars(""));
    temp[12] = decode(toChars(""));
    temp[13] = decode(toChars(""));
    temp[14] = decode(toChars(""));
    temp[15] = decode(toChars(""));
    temp[16] = decode(toChars(""));
    encodedStrings = temp;
  }

  /**
   * Obtenir le chemin local du média associé à la sélection reçue.
   * 
   * @param data
   *          Données retournés par le choisisseur.
   * @param requestCode
   *          Code de nature de choix.
   * @return Nom du média créé localement.
   */
  static final String resolveResultPath(final Intent data, final int requestCode) throws IOException
  {
    String finalPath;
    Uri resultData = null;
    // Traitement du résultat
    if (data.getIntExtra(encodedStrings[4], 0) == Activity.RESULT_OK) {
      resultData = data.getParcelableExtra(encodedStrings[5]);
      finalPath = (requestCode & 2) != 0 ? resolveMediaPath(resultData, 2) : resolveMediaPath(resultData,
          1);
      if ((requestCode & 2) != 0) {
        if (StringUtils.isEmpty(finalPath)) {
          finalPath = copyToFile(resultData);
        }
      }
      else {
        // Dans le cas de la photo, la copie se fait sur le nom de fichier résolu
        finalPath = copyToNamedFile(resultData, finalPath);
      }
    }
    else {
      finalPath = ""; //$NON-NLS-1$
    }
    return finalPath;
  }

  /**
   * Résolution du chemin physique associé à un média choisi.
   * 
   * @param resultData
   *          Données constitutives d'un média choisi.
   * @param pictureType
   *          Type de média.
   * @return Chemin physique du média.
   */
  private static final String resolveMediaPath(final Uri resultData, final int pictureType)
  {
    final String[] filePathColumn = { encodedStrings[6] };
    Cursor cursor = null;
    String filename = null;
    String result = null;
    final AppContext context = AppContext.getInstance();
    try {
      cursor = context.context.getContentResolver().query(resultData, null, null, null, null);
      // Le résultat de la sélection peut être un identifiant interne à la table de données :
      // on en extrait la dernière partie pour la rechercher ensuite
      if ((cursor != null) && cursor.moveToFirst()) {
        final String dataId = cursor.getString(0);
        final int posSeparator = dataId != null ? dataId.lastIndexOf("") : -1;
        if (posSeparator >= 0) {
          filename = dataId.substring(posSeparator + 1);
        }
      }
      if ((cursor != null) && !cursor.isClosed()) {
        cursor.close();
      }
      // si on a récupéré un identifiant, tentative de résolution dans le stockage externe
      if (!StringUtils.isEmpty(filename)) {
        Uri contentUri;
        if (pictureType == 2) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        else {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        cursor = context.context.getContentResolver().query(contentUri,
            filePathColumn, encodedStrings[7],
            new String[] { filename }, null);
        if ((cursor != null) && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        }
        if (cursor != null) {
          if (!cursor.isClosed()) {
            cursor.close();
          }
        }
        // Si on ne résout pas on passe par le stockage interne
        if (result == null) {
          if (pictureType == 2) {
            contentUri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
          }
          else {
            contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
          }
          cursor = context.context.getContentResolver().query(contentUri,
              filePathColumn, encodedStrings[7],
              new String[] { filename }, null);
          if ((cursor != null) && cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
          }
          if (cursor != null) {
            if (!cursor.isClosed()) {
              cursor.close();
            }
          }
        }
      }
      if (null == result) {
        // Dernière tentative avec l'Uri d'origine
        cursor = context.context.getContentResolver().query(resultData, filePathColumn,
            null, // No selection
            null, // No selection arguments
            null); // No specified sort order
        if ((null != cursor) && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(encodedStrings[6]));
        }
      }
    }
    finally {
      if ((cursor != null) && !cursor.isClosed()) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Création du fichier et copie locale du média par résolution de content provider.
   * 
   * @param resultData
   *          Instance d'Uri pointant le média.
   * @return Chemin du fichier local recevant la copie.
   */
  private static final String copyToFile(final Uri resultData) throws IOException
  {
    BufferedInputStream is = null;
    String result = null;
    try {
      is = new BufferedInputStream(AppContext.getInstance().context.getContentResolver()
          .openInputStream(resultData), 8 * 1024);
      final File file = AppFiles.createFileWithSuffix(
          StringUtils.format(encodedStrings[0],
              new String[] {}),
          "");
      FileStreams.copy(is, file);
      result = file.getPath();
    }
    finally {
      if (is != null) {
        try {
          is.close();
        }
        catch (final IOException e) {
          // Rien à faire
        }
      }
    }
    return result;
  }

  /**
   * Création d'un fichier avec un nom spécifique et copie du média désigné par l'Uri.
   * 
   * @param resultData
   *          Instance d'Uri pointant le média.
   * @param filename
   *          Nom du fichier recevant la copie. Si ce nom est vide, un nom par défaut est utilisé.
   * @return Chemin du fichier local recevant la copie.
   */
  private static final String copyToNamedFile(final Uri resultData, final String filename) throws IOException
  {
    BufferedInputStream is = null;
    String result = null;
    try {
      is = new BufferedInputStream(AppContext.getInstance().context.getContentResolver()
          .openInputStream(resultData), 8 * 1024);
      File dest;
      if (!StringUtils.isEmpty(filename)) {
        // Préparation du fichier de destination
        dest = AppFiles.getFile(AppFiles.resolvePath(AppFiles.extractPart(filename, 12)));
        AppFiles.createFile(dest.getPath());
      }
      else {
        // Contrôle qu'un nom peut être lu depuis le flux, sinon erreur
        is.mark(Integer.MAX_VALUE);
        final String name = BitmapUtils.readImageType(is);
        if (StringUtils.isEmpty(name)) {
          throw new IOException(MessageFormatter.formatMessage(encodedStrings[9], new String[] {}));
        }
        is.reset();
        // Création du fichier de destination avec le nom par défaut
        dest = AppFiles.createFile(StringUtils.format(encodedStrings[8],
            new String[] {}));
      }
      FileStreams.copy(is, dest);
      result = dest.getPath();
    }
    finally {
      if (is != null) {
        try {
          is.close();
        }
        catch (final IOException e) {
          // Rien à faire
        }
      }
    }
    return result;
  }

  /**
   * Choisisseur de média. La sélection peut ne concerner qu'un seul type et nature de média à la fois.
   * 
   * @param mediaType
   *          Le type de média à choisir. Le bit 2 indique une vidéo, sinon une image.
   * @return Le chemin local d'accès au fichier choisi. La chaine est vide en cas d'annulation de sélection.
   */
  public static final String pickMedia(final int mediaType)
  {
    if (Platform.isAtLeast(Constants.RIGHTS_CHECK)) {
      try {
        // On vérifie qu'on a les droits nécessaires
        AppContext.getInstance().checkPermissions(
            new String[] { encodedStrings[2], encodedStrings[1] });
      }
      catch (final PermissionException e) {
        throw new WDRuntimeException(e.getMessage(), 0);
      }
    }
    final BlockingTask task = new PickTask(mediaType);
    try {
      task.execute();
    }
    catch (final Exception e) {
      throw new WDRuntimeException(MessageFormatter.formatMessage(encodedStrings[3], new String[] {}),
          e.getMessage());
    }
    return task.result.toString();
  }
}
