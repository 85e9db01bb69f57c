/*
 * An abstract paint node that collects X, Y, DX and DY values, appending each setProperty call to
 * that property's list, which is created on first use. Other properties are logged and dropped,
 * and addEffect accepts only EffectBase instances. dispose runs the base cleanup first, then
 * detaches every collected value by nulling its owner and drops each list.
 */
package fr.pcsoft.wdjava.ui.image.vector;

import fr.pcsoft.wdjava.core.log.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

abstract class ListAttributes extends BasePaintNode {
   /**
    * Index 0 prefixes the log line for an unsupported property; index 1 is the RenderException
    * text for an effect of the wrong type.
    */
   private static final String[] messages = {
         decodeString(toXorChars("")),
         decodeString(toXorChars(""))
   };

   /**
    * XORs each char in place with a key that cycles every five positions (11, 41, 22, 53, 44) and
    * interns the result.
    */
   private static String decodeString(char[] source) {
      int length = source.length;
      for (int i = 0; length > i; ++i) {
         char car = source[i];
         int merge;
         switch (i % 5) {

            case 0:
               merge = 11;
               break;
            case 1:
               merge = 41;
               break;
            case 2:
               merge = 22;
               break;
            case 3:
               merge = 53;
               break;
            default:
               merge = 44;
               break;
         }
         source[i] = (char) (car ^ merge);
      }
      return new String(source).intern();
   }

   /**
    * A one-char array has its char XORed with 44 before decoding.
    */
   private static char[] toXorChars(String source) {
      char[] result = source.toCharArray();
      if (result.length == 1) {
         // on force une différence sur un caractère bidon
         // puis qu'il s'agit d'une source de longueur null
         result[0] ^= 44;
      }
      return result;
   }

   /**
    * Each list stays null until its first value. Entries keep call order, and repeated calls
    * append rather than replace, so three X calls yield three X entries.
    */
   public List<PaintValue> xValues = null;
   public List<PaintValue> yValues = null;
   public List<PaintValue> dxValues = null;
   public List<PaintValue> dyValues = null;

   public ListAttributes() {
      super();
   }

   @Override
   public final void setProperty(PaintProperty property, PaintValue value) {
      switch (property) {
         case X:
            if (xValues == null) {
               xValues = new LinkedList<PaintValue>();
            }
            xValues.add(value);
            break;
         case Y:
            if (yValues == null) {
               yValues = new LinkedList<PaintValue>();
            }
            yValues.add(value);
            break;
         case DX:
            if (dxValues == null) {
               dxValues = new LinkedList<PaintValue>();
            }
            dxValues.add(value);
            break;
         case DY:
            if (dyValues == null) {
               dyValues = new LinkedList<PaintValue>();
            }
            dyValues.add(value);
            break;
         default:
            Log.print(messages[0] + property.name());
            break;
      }
   }

   @Override
   public final void addEffect(Effect effect) {
      // Throws before reaching the base class, so a rejected effect is never added.
      if (!(effect instanceof EffectBase)) {
         throw new RenderException(messages[1]);
      } else {
         super.addEffect(effect);
      }
   }

   @Override
   public void dispose() {
      // The base cleanup runs before the lists are released.
      super.dispose();
      if (xValues != null) {
         Iterator<PaintValue> ite = xValues.iterator();
         while (ite.hasNext()) {
            // Clearing owner leaves no value pointing back at this disposed node.
            ite.next().owner = null;
         }
         xValues.clear();
         xValues = null;
      }
      if (yValues != null) {
         Iterator<PaintValue> ite = yValues.iterator();
         while (ite.hasNext()) {
            ite.next().owner = null;
         }
         yValues.clear();
         yValues = null;
      }
      if (dxValues != null) {
         Iterator<PaintValue> ite = dxValues.iterator();
         while (ite.hasNext()) {
            ite.next().owner = null;
         }
         dxValues.clear();
         dxValues = null;
      }
      if (dyValues != null) {
         Iterator<PaintValue> ite = dyValues.iterator();
         while (ite.hasNext()) {
            ite.next().owner = null;
         }
         dyValues.clear();
         dyValues = null;
      }
   }
}
