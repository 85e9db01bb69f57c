/*
 * A paint node holding one element's position, size, matrix and text; each setProperty call
 * replaces the previous value. Unsupported properties are logged and ignored, and a negative width
 * or height raises RenderException. dispose detaches each held value by nulling its owner before
 * dropping it.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import android.graphics.Matrix;

import fr.pcsoft.wdjava.core.log.Log;

final class PaintAttributes extends BasePaintNode implements MatrixSetter {
   /**
    * Index 0 prefixes the log line for unsupported properties; indexes 1 and 2 are the texts for a
    * negative width and a negative height.
    */
   private static final String[] messages = {decodeString(toXorChars("")),
         decodeString(toXorChars(""))
         , decodeString(toXorChars(""))
   };

   /**
    * XORs each char in place with a key that cycles every five positions (62, 53, 24, 19, 111) and
    * interns the result.
    */
   private static String decodeString(char[] source) {
      int length = source.length;
      for (int i = 0; length > i; ++i) {
         char car = source[i];
         int merge;
         switch (i % 5) {
            case 0:
               merge = 62;
               break;
            case 1:
               merge = 53;
               break;
            case 2:
               merge = 24;
               break;
            case 3:
               merge = 19;
               break;
            default:
               merge = 111;
               break;
         }
         source[i] = (char) (car ^ merge);
      }
      return new String(source).intern();
   }

   /**
    * A one-char array has its char XORed with 111 before decoding.
    */
   private static char[] toXorChars(String source) {
      char[] result = source.toCharArray();
      if (result.length == 1) {
         // on force une différence sur un caractère bidon
         // puis qu'il s'agit d'une source de longueur null
         result[0] ^= 111;
      }
      return result;
   }

   /**
    * Null until set; dispose detaches whichever ones were set.
    */
   PaintValue x = null;
   PaintValue y = null;

   PaintValue width = null;
   PaintValue height = null;

   Matrix matrix = null;

   String text = null;

   public PaintAttributes() {
      super();
   }

   @Override
   public final void setMatrix(Matrix matrix) {
      this.matrix = matrix;
   }

   @Override
   public final void setProperty(PaintProperty property, PaintValue value) {
      switch (property) {
         case X:
            x = value;
            break;
         case Y:
            y = value;
            break;
         case WIDTH:
            // The value is assigned before the check, so a width of -1 stays stored when the
            // exception is thrown; the same holds for height.
            width = value;
            if (value.value < 0) {
               throw new RenderException(messages[1]);
            }
            break;
         case HEIGHT:
            height = value;
            if (value.value < 0) {
               throw new RenderException(messages[2]);
            }
            break;
         default:
            Log.print(messages[0] + property.name());
            break;
      }
   }

   @Override
   public final void setProperty(PaintProperty property, String text) {
      // Only TEXT is stored; other properties are logged under the same prefix as the PaintValue
      // overload.
      if (property == PaintProperty.TEXT) {
         this.text = text;
      } else {
         Log.print(messages[0] + property.name());
      }
   }

   @Override
   public final void dispose() {
      super.dispose();
      matrix = null;
      text = null;
      if (x != null) {
         x.owner = null;
         x = null;
      }
      if (y != null) {
         y.owner = null;
         y = null;
      }
      if (width != null) {
         width.owner = null;
         width = null;
      }
      if (height != null) {
         height.owner = null;
         height = null;
      }
   }
}
