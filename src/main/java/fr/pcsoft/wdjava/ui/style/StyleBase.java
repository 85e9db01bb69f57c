/*
 * Provides the shared read path for styles: subclasses override the one-argument getProperty and
 * setProperty for the keys they store, and any key they pass up here is logged and ignored. The
 * two-argument getProperty wraps the raw read and, when bSolve is true, turns missing or
 * incomplete values into usable ones. A null font becomes the default WDFont, a partial font is
 * completed from the default font, and EMPTY_VALUE becomes StyleValue.getDefault().
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.PartialFont;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Classe de base d'un style avec ses proprietes et son acces.
 * 
 */

public abstract class StyleBase
    implements StyleAccessor
{
  /**
   * Message fragments placed around the key in unknown-property log lines, built once at class
   * load through toCharBuffer and then decodeString.
   */
  private final static String[] ERROR_TEXTS = {
      decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};

  /**
   * Returns an interned string in which each char is XORed with a key chosen by its position
   * modulo 5, and the input array is modified in place.
   */
  private static String decodeString(char[] cs)
  {
    int l = cs.length;
    char c;
    for (int i = 0; i < l; i++)
    {
      c = cs[i];
      switch (i % 5)
      {
        case 0:
          c ^= 39;
          break;
        case 1:
          c ^= 46;
          break;
        case 2:
          c ^= 80;
          break;
        case 3:
          c ^= 101;
          break;
        default:
          c ^= 63;
          break;
      }
      cs[i] = c;
    }
    return new String(cs).intern();
  }

  private static char[] toCharBuffer(String s)
  {
    char[] cs = s.toCharArray();
    // Single-character inputs get an extra XOR with 63 before decodeString runs.
    if (cs.length == 1)
      cs[0] ^= 63;
    return cs;
  }

  /**
   * Lit une propriete sans resolution.
   * 
   * @param key
   *          Indice de la propriete a lire.
   * @return la valeur de la propriete
   */
  public Object getProperty(int key)
  {
    Log.print(ERROR_TEXTS[1] + key + ERROR_TEXTS[0]);
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getProperty(int key,
                            boolean bSolve)
  {
    // The overridable one-argument read runs first, so resolution applies to whatever the concrete
    // subclass stores for the key.
    final Object dRet = getProperty(key);

    if (dRet == null && bSolve)
    {
      // 4 : fonte
      if (key == 4)
        return WDFont.getDefault();

      return null;
    }
    else if (bSolve && key == 4 && ((FontDescriptor) dRet).isPartial())// Si la
                                                                      // fonte
                                                                      // n'est
                                                                      // que
                                                                      // partiellement
                                                                      // definie
    {
      // Mask bits as used below: 1 marks a known name, 32 a known size, and 2, 4, 8 and 16 the
      // remaining attributes, which every create call takes from the partial font's own
      // getAttributes; 63 means all six are known.
      final PartialFont partialFont = (PartialFont) dRet;

      String sName;
      int iSize;
      float fSize;

      // 63 : tous les elements de la fonte sont definis
      if (partialFont.mask != 63)
      {
        sName = partialFont.name;
        fSize = partialFont.size;
        int iStyle = partialFont.mask;

        // Construction d'une fonte valide en comblant les trous avec la fonte
        // par defaut
        while (true)
        {
          // Each pass reads the default font again: a complete default fills the name and size
          // directly, while a partial default only merges the bits it has, and the loop repeats
          // until the mask reaches 63.
          final FontDescriptor d = WDFont.getDefault();

          if (d != null)
          {
            if (!d.isPartial())
            {
              if (iStyle == 0)
                return d;

              if (!BitFlags.isSet(iStyle,
                  1))
                sName = d.getName();

              if (!BitFlags.isSet(iStyle,
                  32))
              {
                // Example: mask 3 (name and bit 2) with a complete default of size 12 keeps the
                // partial's name, breaks out with iSize 12 and creates the font at size 12.
                iSize = d.getSize();
                break;
              }

              return FontFactory.create(sName,
                  fSize,
                  partialFont.getAttributes());
            }

            final PartialFont defaultPartialFont = (PartialFont) d;

            if (!BitFlags.isSet(iStyle,
                1) && BitFlags.isSet(defaultPartialFont.mask,
                1))
            {
              iStyle |= 1;
              sName = defaultPartialFont.name;
            }

            if (!BitFlags.isSet(iStyle,
                32) && BitFlags.isSet(defaultPartialFont.mask,
                32))
            {
              iStyle |= 32;
              fSize = defaultPartialFont.size;
            }

            if (!BitFlags.isSet(iStyle,
                2) && BitFlags.isSet(defaultPartialFont.mask,
                2))
            {
              iStyle |= 2;
            }

            if (!BitFlags.isSet(iStyle,
                4) && BitFlags.isSet(defaultPartialFont.mask,
                4))
            {
              iStyle |= 4;
            }

            if (!BitFlags.isSet(iStyle,
                8) && BitFlags.isSet(defaultPartialFont.mask,
                8))
            {
              iStyle |= 8;
            }

            if (!BitFlags.isSet(iStyle,
                16) && BitFlags.isSet(defaultPartialFont.mask,
                16))
            {
              iStyle |= 16;
            }

            if (iStyle == 63)
              return FontFactory.create(sName,
                  fSize,
                  partialFont.getAttributes());
          }
        }
      }
      else
      {
        sName = partialFont.name;
        // A fully defined partial font keeps its name, but its size goes through int, so a size of
        // 10.5 is created as 10.
        iSize = (int) partialFont.size;
      }

      fSize = iSize;
      return FontFactory.create(sName,
          fSize,
          partialFont.getAttributes());
    }
    else if (bSolve && dRet == StyleBase.EMPTY_VALUE)
    {
      return StyleValue.getDefault();
    }

    return dRet;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProperty(int key,
                          Object val)
  {
    Log.print(ERROR_TEXTS[1] + key + ERROR_TEXTS[0]);
  }

}
