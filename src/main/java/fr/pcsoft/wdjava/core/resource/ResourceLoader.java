/*
 * Maps resource names to Android resource ids, then opens, copies or wraps the matching resources.
 * Names given to registerResource are stored normalized in resourceIds. getResourceId looks a name
 * up after stripping a prefix and a known type segment, then falls back to matching by file part.
 * openRawResource, getResourceUri and copyResourceToFile all build on that lookup. The typed
 * getters go straight to Resources.getIdentifier, using a type string taken from stringTable, and
 * typefaces come from typefaceCache. Every static string is filled once in the static initializer
 * through toDecodableChars and xorDecode.
 */
package fr.pcsoft.wdjava.core.resource;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.exception.WDFeatureUnavailableException;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.utils.CacheMap;
import fr.pcsoft.wdjava.file.WDStorageException;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.platform.compat.PlatformCompat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class ResourceLoader {
   /**
    * Marks where a type segment starts inside a key; getResourceId strips a segment only when this
    * separator occurs after position zero.
    */
   public static final String typeSeparator;
   private static final String internalCachePrefix;
   private static final String sdcardPrefix;
   public static final String typeNameFive;
   public static final String typeNameTen;
   private static final String filesPrefix;
   public static final String typeNameOne;
   public static final String typeNameTwo;
   public static final String typeNameThree;
   public static final String typeNameSix;
   /**
    * Removed from the start of a name before getResourceId normalizes it.
    */
   public static final String resourcePrefix;
   public static final String typeNameFour;
   private static final String externalPrefix;
   public static final String typeNameNine;
   public static final String typeNameSeven;
   public static final String typeNameEight;
   /**
    * Indexed strings read by fixed slot number in the getters and the copy code; moving an entry
    * changes which resource type or message each caller uses.
    */
   private static final String[] stringTable;
   /**
    * Normalized registered name to raw resource id; written by registerResource and read by
    * getResourceId.
    */
   private static final HashMap<String, Integer> resourceIds;
   /**
    * Per normalized font name, a list that holds asset paths until loadTypeface first loads them,
    * and Typeface objects after that; while the field is null, loadTypeface returns null.
    */
   private static CacheMap<String, Object> typefaceCache;

   static {
      // Slots are filled by index, and each reader below depends on its slot number staying the
      // same.
      String[] table = new String[20];
      typeSeparator = xorDecode(toDecodableChars(""));
      internalCachePrefix = xorDecode(toDecodableChars(""));
      sdcardPrefix = xorDecode(toDecodableChars(""));
      typeNameFive = xorDecode(toDecodableChars(""));
      typeNameTen = xorDecode(toDecodableChars(""));
      filesPrefix = xorDecode(toDecodableChars(""));
      typeNameOne = xorDecode(toDecodableChars(""));
      typeNameTwo = xorDecode(toDecodableChars(""));
      typeNameThree = xorDecode(toDecodableChars(""));
      typeNameSix = xorDecode(toDecodableChars(""));
      resourcePrefix = xorDecode(toDecodableChars(""));
      typeNameFour = xorDecode(toDecodableChars(""));
      externalPrefix = xorDecode(toDecodableChars(""));
      typeNameNine = xorDecode(toDecodableChars(""));
      typeNameSeven = xorDecode(toDecodableChars(""));
      typeNameEight = xorDecode(toDecodableChars(""));
      table[0] = xorDecode(toDecodableChars(""));
      table[1] = xorDecode(toDecodableChars(""));
      table[2] = xorDecode(toDecodableChars(""));
      table[3] = xorDecode(toDecodableChars(""));
      table[4] = xorDecode(toDecodableChars(""));
      table[5] = xorDecode(toDecodableChars(""));
      table[6] = xorDecode(toDecodableChars(""));
      table[7] = xorDecode(toDecodableChars(""));
      table[8] = xorDecode(toDecodableChars(""));
      table[9] = xorDecode(toDecodableChars(""));
      table[10] = xorDecode(toDecodableChars(""));
      table[11] = xorDecode(toDecodableChars(""));
      table[12] = xorDecode(toDecodableChars(""));
      table[13] = xorDecode(toDecodableChars(""));
      table[14] = xorDecode(toDecodableChars(""));
      table[15] = xorDecode(toDecodableChars(""));
      table[16] = xorDecode(toDecodableChars(""));
      table[17] = xorDecode(toDecodableChars(""));
      table[18] = xorDecode(toDecodableChars(""));
      table[19] = xorDecode(toDecodableChars(""));
      stringTable = table;
      resourceIds = new HashMap<>();
      typefaceCache = null;
   }

   public static final int getResourceId(String name) {
      if (resourceIds == null) {
         return -1;
      }

      // The same normalization is applied on insert in registerResource, so both sides compare
      // equal keys.
      String key = StringUtils.normalize(name.startsWith(resourcePrefix) ? name.substring(resourcePrefix.length()) : name);
      int separatorIndex = key.indexOf(typeSeparator);
      if (separatorIndex > 0) {
         // The search for the dot starts at the separator, so dots earlier in the key do not end
         // the type segment.
         int dotIndex = key.indexOf('.', separatorIndex);
         if (dotIndex > 0) {
            StringBuilder builder = new StringBuilder(key);
            // drop a known type segment between the separator and the extension
            if (isKnownType(builder.substring(separatorIndex, dotIndex))) {
               // Deletes from the separator up to, but not including, the dot, so the separator
               // goes and the extension stays; with the separator at 4 and the dot at 10,
               // characters 4 to 9 are removed.
               builder.delete(separatorIndex, dotIndex);
               key = builder.toString();
            }
         }
      }

      Integer id = resourceIds.get(key);
      if (id != null) {
         return id;
      }
      // Keys holding a slash or backslash are matched exactly or not at all.
      if (key.indexOf('/') != -1) {
         return -1;
      }
      if (key.indexOf('\\') != -1) {
         return -1;
      }

      // Fallback compares each registered name's file part (extractPart 12) with the key, ignoring
      // case; HashMap iteration order is unspecified, so when two names share a file part the
      // match chosen is not fixed.
      for (String registeredName : resourceIds.keySet()) {
         if (AppFiles.extractPart(registeredName, 12).equalsIgnoreCase(key)) {
            Integer registeredId = resourceIds.get(registeredName);
            if (registeredId != null) {
               return registeredId;
            }
         }
      }
      return -1;
   }

   /**
    * Resources.getIdentifier returns 0 when nothing matches; in that case a second lookup with a
    * formatted table string and no type or package is returned, and it can also be 0.
    */
   private static int getIdentifier(String name, String type) {
      AppContext app = AppContext.getInstance();
      Resources resources = app.context.getResources();
      String packageName = app.context.getPackageName();
      int identifier = resources.getIdentifier(name, type, packageName);
      return identifier == 0 ? resources.getIdentifier(StringUtils.format(stringTable[2], new String[0]), null, null) : identifier;
   }

   /**
    * Picks the first typeface whose style equals the request, else the last one with style 0, else
    * the first entry; with styles 1, 0, 2 and a request for 3, the style-0 entry is returned.
    */
   public static final Typeface loadTypeface(String name, int style) {
      if (typefaceCache != null) {
         String key = StringUtils.normalize(name);
         // Passing false only reads the list, while true, used further down, creates the list for
         // the key.
         List<Object> entries = typefaceCache.getList(key, false);
         if (entries != null && !entries.isEmpty()) {
            List<Object> typefaces = new LinkedList<>();
            // Only the first entry is checked, so a list is treated as all paths or all typefaces.
            if (!(entries.get(0) instanceof Typeface)) {
               // entries are still asset paths: load them and replace the cached list
               try {
                  for (Object entry : entries) {
                     typefaces.add(Typeface.createFromAsset(AppContext.getInstance().context.getAssets(), entry.toString()));
                  }
                  // The path list is removed before the loaded typefaces are added, so later calls
                  // for this key take the else branch.
                  typefaceCache.remove(key);
                  if (!typefaces.isEmpty()) {
                     typefaceCache.getList(key, true).addAll(typefaces);
                  }
               } catch (Exception e) {
                  // On failure the key is dropped from the cache, but typefaces loaded before the
                  // error are still used for this call.
                  Log.reportError(stringTable[17], e);
                  typefaceCache.remove(key);
               }
            } else {
               typefaces.addAll(entries);
            }

            Typeface result = null;
            if (!typefaces.isEmpty()) {
               result = (Typeface) typefaces.get(0);
            }

            for (Object entry : typefaces) {
               Typeface typeface = (Typeface) entry;
               int typefaceStyle = typeface.getStyle();
               if (typefaceStyle == style) {
                  return typeface;
               }
               if (typefaceStyle == 0) {
                  result = typeface;
               }
            }
            // Null here only when no typeface could be loaded.
            return result;
         }
      }

      return null;
   }

   /**
    * Opens a raw resource through Android's identifier lookup rather than resourceIds; when
    * exactName is false, a table suffix is appended to the converted name first. Returns null for
    * an empty name or an unknown identifier.
    */
   public static final InputStream openResourceStream(String name, boolean exactName) {
      if (StringUtils.isEmpty(name)) {
         return null;
      }

      String resourceName = ValueUtils.toResourceName(name, null);
      String rawName = !exactName ? resourceName + stringTable[15] : resourceName;
      AppContext app = AppContext.getInstance();
      Resources resources = app.context.getResources();
      // Zero means no match, hence the greater-than-zero test.
      int identifier = resources.getIdentifier(rawName, stringTable[14], app.context.getPackageName());
      if (identifier > 0) {
         return resources.openRawResource(identifier);
      }
      return null;
   }

   // XOR with a repeating 5-key sequence
   private static String xorDecode(char[] chars) {
      int length = chars.length;

      for (int index = 0; length > index; ++index) {
         char current = chars[index];
         int key;
         // The key repeats every five characters; index 7 uses slot 7 % 5 = 2, key 68, and
         // applying the same XOR twice gives back the input.
         switch (index % 5) {
         case 0:
            key = 34;
            break;
         case 1:
            key = 103;
            break;
         case 2:
            key = 68;
            break;
         case 3:
            key = 120;
            break;
         default:
            key = 88;
         }

         // Overwrites the passed array in place; toDecodableChars hands over a new array from
         // toCharArray, so no caller data changes.
         chars[index] = (char) (current ^ key);
      }

      return (new String(chars)).intern();
   }

   /**
    * The id is stored before any copy, so the name resolves even if the copy fails; a copy error
    * is logged and not rethrown.
    */
   public static final void registerResource(String name, int id, String targetPath) {
      resourceIds.put(StringUtils.normalize(name), id);
      if (StringUtils.isEmpty(targetPath)) {
         return;
      }

      try {
         copyResourceToFile(name, targetPath, StringUtils.isEmpty(targetPath));
      } catch (WDStorageException e) {
         Log.reportError(stringTable[16] + name, e);
      }
   }

   /**
    * Copies a registered raw resource to a file path. Throws WDStorageException when the name is
    * unregistered, when I/O fails, or when the id is not found by Resources.
    */
   private static void copyResourceToFile(String name, String targetPath, boolean overwrite) throws WDStorageException {
      int id = getResourceId(name);
      if (id == -1) {
         throw new WDStorageException(MessageFormatter.format(stringTable[6], name), MessageFormatter.format(stringTable[5], new String[0]));
      }

      // An empty target means the resource name itself is used as the path.
      if (targetPath.equals("")) {
         targetPath = name;
      } else if (targetPath.indexOf('#') >= 0) {
         // replace a known directory prefix with the matching real path
         for (int index = 0; index < 4; ++index) {
            String prefix;
            switch (index) {
            case 1:
               prefix = internalCachePrefix;
               break;
            case 2:
               prefix = externalPrefix;
               break;
            case 3:
               prefix = sdcardPrefix;
               break;
            default:
               prefix = filesPrefix;
            }

            if (targetPath.startsWith(prefix)) {
               File directory;
               switch (index) {
               case 1:
                  directory = AppContext.getInstance().getInternalCacheDir();
                  break;
               case 2:
                  directory = Platform.getExternalStorageDir();
                  break;
               case 3:
                  // For sdcardPrefix the native library directory is used when one is reported;
                  // otherwise a table-named subdirectory of baseDir is used.
                  String directoryName = null;

                  try {
                     directoryName = PlatformCompat.getInstance().getNativeLibraryDir();
                  } catch (WDFeatureUnavailableException e) {
                     // falls back to the default directory below
                  }

                  if (StringUtils.isEmpty(directoryName)) {
                     directory = new File(AppContext.getInstance().baseDir, stringTable[4]);
                  } else {
                     directory = new File(directoryName);
                  }
                  break;
               default:
                  directory = AppContext.getInstance().getFilesDir();
               }

               String directoryPath;
               // A null directory makes the prefix be replaced by an empty string.
               if (directory != null) {
                  directoryPath = AppFiles.normalizePath(directory.getPath());
               } else {
                  directoryPath = "";
               }

               targetPath = StringUtils.replace(targetPath, prefix, directoryPath);
               break;
            }
         }
      }

      BufferedInputStream input = null;
      BufferedOutputStream output = null;
      try {
         File file = AppFiles.getFile(targetPath);
         // An existing regular file is kept unless overwrite is set; an existing directory gets
         // the resource under its file-part name.
         if (file.exists()) {
            if (!file.isDirectory()) {
               if (!overwrite) {
                  return;
               }
            } else {
               file = new File(file, AppFiles.extractPart(name, 12));
            }
         }

         // Parent directories are created first so that createNewFile and the output stream can
         // open the file.
         File parentFile = file.getParentFile();
         if (parentFile != null) {
            if (!parentFile.exists()) {
               parentFile.mkdirs();
            }
         }

         file.createNewFile();
         input = new BufferedInputStream(AppContext.getInstance().context.getResources().openRawResource(id));
         output = new BufferedOutputStream(new FileOutputStream(file));
         // Copies in 4096-byte chunks; a read of 0 or -1 flushes the output and ends the copy.
         byte[] buffer = new byte[4096];

         while (true) {
            int read = input.read(buffer);
            if (read <= 0) {
               output.flush();
               break;
            }

            output.write(buffer, 0, read);
         }
      } catch (IOException e) {
         throw new WDStorageException(MessageFormatter.format(stringTable[6], name), e.getMessage());
      } catch (Resources.NotFoundException e) {
         throw new WDStorageException(MessageFormatter.format(stringTable[6], name), MessageFormatter.format(stringTable[5], new String[0]));
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }

         if (input != null) {
            try {
               input.close();
            } catch (IOException e) {
            }
         }
      }
   }

   /**
    * Unlike openResourceStream, this goes through the registered map; it returns null for
    * unregistered names and logs and returns null when opening fails.
    */
   public static final InputStream openRawResource(String name) {
      int id = getResourceId(name);
      if (id >= 0) {
         try {
            return AppContext.getInstance().context.getResources().openRawResource(id);
         } catch (Exception e) {
            Log.reportError(stringTable[7] + name, e);
            return null;
         }
      }

      return null;
   }

   /**
    * Each typed getter passes one fixed table slot as the Android resource type to getIdentifier.
    */
   public static final int getDrawableId(String name) {
      return getIdentifier(name, stringTable[11]);
   }

   public static final int getLayoutId(String name) {
      return getIdentifier(name, stringTable[18]);
   }

   public static final int getStringId(String name) {
      return getIdentifier(name, stringTable[8]);
   }

   public static final int getAnimationId(String name) {
      return getIdentifier(name, stringTable[19]);
   }

   public static final int getStyleId(String name) {
      return getIdentifier(name, stringTable[9]);
   }

   public static final int getColorId(String name) {
      return getIdentifier(name, stringTable[1]);
   }

   /**
    * Logs the name and returns null when no drawable id above zero is found.
    */
   public static final Drawable getDrawable(String name) {
      int id = getDrawableId(name);
      if (id > 0) {
         return AppContext.getInstance().context.getResources().getDrawable(id);
      }

      Log.print(stringTable[0] + name);
      return null;
   }

   /**
    * Tries three forms in order. A registered id gives a URI built from the project root package
    * and the id. A network URL, or a name containing the table marker after position 0, is parsed
    * as it stands. An existing local file gives a file URI. Anything else gives null.
    */
   public static final Uri getResourceUri(String name) {
      int id = getResourceId(name);
      if (id > 0) {
         return Uri.parse(stringTable[12] + WDProjet.getInstance().getPackageRacine() + "" + id);
      }

      // indexOf greater than zero means a marker at position 0 does not count.
      if (URLUtil.isNetworkUrl(name) || name.indexOf(stringTable[13]) > 0) {
         return Uri.parse(name);
      }

      File file = AppFiles.getFile(name);
      if (file.exists()) {
         return Uri.fromFile(file);
      }
      return null;
   }

   /**
    * The segment passed in starts with the separator, so it matches one of the ten type names only
    * if that name includes the separator too.
    */
   private static boolean isKnownType(String type) {
      String lowerType = type.toLowerCase();

      if (lowerType.equals(typeNameOne)
            || lowerType.equals(typeNameTwo)
            || lowerType.equals(typeNameThree)
            || lowerType.equals(typeNameFour)
            || lowerType.equals(typeNameFive)) {
         return true;
      }

      return lowerType.equals(typeNameSix)
            || lowerType.equals(typeNameSeven)
            || lowerType.equals(typeNameEight)
            || lowerType.equals(typeNameNine)
            || lowerType.equals(typeNameTen);
   }

   // single-character strings are pre-masked before decoding
   private static char[] toDecodableChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         // A single character is XORed with 'X' (88) here and then again with 34 at index 0 in
         // xorDecode.
         chars[0] = (char) (chars[0] ^ 'X');
      }

      return chars;
   }
}
