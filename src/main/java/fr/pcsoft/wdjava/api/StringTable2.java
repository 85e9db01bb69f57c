/*
 * Builds a private table of five strings at class load. Each literal passes through toCharArray
 * and then decode, with keys of its own.
 */
package fr.pcsoft.wdjava.api;

public class StringTable2 {
   private static final String[] strings = { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")) };
   /**
    * Keys by i % 5 are 0x11, 0x4e, 0x39 and 0x6c, and position 4 keeps 0x3d; for example, index 9
    * uses 0x3d.
    */
   private static String decode(char[] p_chars) {
      int l = p_chars.length;
      for (int i = 0; l > i; ++i) {
         char c = p_chars[i];
         int k = (0x3d);
         switch (i % 5) {
            case 0:
               k = 0x11;
               break;
            case 1:
               k = (0x4e);
               break;
            case 2:
               k = (0x39);
               break;
            case 3:
               k = (0x6c);
               break;
            default:;
         }
         p_chars[i] = (char) (c ^ k);
      }
      return new String(p_chars).intern();
   }

   /**
    * A single character is pre-XORed with 0x3d and then with 0x11 in decode, a net XOR of 0x2c.
    */
   private static char[] toCharArray(String p_nombre) {
      char[] c = p_nombre.toCharArray();
      if (c.length == 1) {
         c[0] = (char) (c[0] ^ (0x3d));
      }
      return c;
   }
}
