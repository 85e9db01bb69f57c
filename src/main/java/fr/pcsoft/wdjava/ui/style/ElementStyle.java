/*
 * Holds a style's font, reference value and base value under integer keys 4, 2 and 3, which
 * getProperty and setProperty read and write. Any other key goes to StyleBase, which logs it, and
 * the inherited two-argument getProperty resolves these raw values.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Description d'un style avec sa fonte et ses valeurs.
 * 
 */

public class ElementStyle
    extends StyleBase
{
  /**
   * Fonte du style.
   */
  private FontDescriptor font = null;

  /**
   * Valeur de reference du style.
   */
  private StyleValue valueRef = null;

  /**
   * Valeur de base du style.
   */
  protected StyleValue baseValue = null;

  /**
   * Constructeur.
   */
  public ElementStyle()
  {
    super();

    font = null;
    valueRef = baseValue = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getProperty(int key)
  {
    switch (key)
    {
      case 4:
        return font;
      case 2:
        return valueRef;
      case 3:
        return baseValue;
      default:
        // Keys outside 2, 3 and 4 reach StyleBase, which logs the key and returns null.
        return super.getProperty(key);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clear()
  {
    font = null;
    valueRef = baseValue = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProperty(int key,
                          Object val)
  {
    switch (key)
    {
      case 4:
        // The cast throws ClassCastException when val is not a FontDescriptor, while null is
        // accepted and simply clears the font.
        font = (FontDescriptor) val;
        break;
      case 2:
        valueRef = (StyleValue) val;
        break;
      case 3:
        baseValue = (StyleValue) val;
        break;
      default:
        super.setProperty(key,
            val);
        break;
    }
  }

}
