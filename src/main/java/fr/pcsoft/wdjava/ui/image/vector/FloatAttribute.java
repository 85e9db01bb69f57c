/*
 * A paint node that keeps a single alpha value. Any other float property only produces a log line,
 * and effects are neither stored nor returned, so getEffects is always empty.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import fr.pcsoft.wdjava.core.log.Log;

import java.util.Collections;
import java.util.List;

final class FloatAttribute extends BasePaintNode {
   private static final String tagName;

   static {
      // The log prefix is built at class load; a one-char source is XORed with 14 first, then
      // decoded.
      char[] source = "".toCharArray();
      if (source.length == 1) {
         source[0] ^= 14;
      }
      tagName = decodeString(source);
   }

   /**
    * XORs each char in place with a key that cycles every five positions (126, 30, 22, 58, 14) and
    * interns the result.
    */
   private static String decodeString(char[] source) {
      int length = source.length;
      for (int i = 0; length > i; ++i) {
         char car = source[i];
         int merge;
         switch (i % 5) {
            case 0:
               merge = 126;
               break;
            case 1:
               merge = 30;
               break;
            case 2:
               merge = 22;
               break;
            case 3:
               merge = 58;
               break;
            default:
               merge = 14;
               break;
         }
         source[i] = (char) (car ^ merge);
      }
      return new String(source).intern();
   }

   public float alpha = 0f;

   @Override
   public final void setProperty(PaintProperty property, float value) {
      // Only ALPHA is stored, as given, with no range check.
      if (property == PaintProperty.ALPHA) {
         alpha = value;
      } else {
         Log.print(tagName + property.name());
      }
   }

   @Override
   public final void addEffect(Effect effect) {
      // rien à faire
   }

   @Override
   public final List<Effect> getEffects() {
      return Collections.emptyList();
   }
}
