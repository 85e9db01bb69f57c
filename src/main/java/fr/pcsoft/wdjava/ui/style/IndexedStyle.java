/*
 * Stores a font, a reference value and two Integer types under keys 4, 2, 6 and 7, with the types
 * starting at 0 and 1. Unlike ElementStyle it never defers to StyleBase, so unknown keys read as
 * null and writes to them are dropped without logging. WindowStyle adds its own keys on top and
 * falls back to this class for the rest.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Description d'un style avec sa fonte, sa valeur de reference et deux types.
 * 
 */

public class IndexedStyle
    extends StyleBase
{
  /**
   * Shared defaults for the primary and secondary types, which the constructor assigns by
   * reference.
   */
  public final static Integer ZERO = new Integer(0);
  public final static Integer ONE = new Integer(1);

  /**
   * Fonte du style.
   */
  private FontDescriptor font;
  
  /**
   * Valeur de reference du style.
   */
  private StyleValue valueRef;
  
  /**
   * Type primaire.
   */
  private Integer primaryType;
  
  /**
   * Type secondaire.
   */
  private Integer secondaryType;

  /**
   * Constructeur.
   */
  public IndexedStyle()
  {
    super();

    primaryType = ZERO;
    secondaryType = ONE;
    font = null;
    valueRef = null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Object getProperty(int key)
  {
    switch (key)
    {
      case 2:
        return valueRef;
      case 4:
        return font;
      case 6:
        return primaryType;
      case 7:
        return secondaryType;
      default:
        // Unknown keys fall through to null here instead of reaching StyleBase's logging version.
        break;
    }
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void clear()
  {
    font = null;
    valueRef = null;
    primaryType = null;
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
      case 2:
        valueRef = (StyleValue) val;
        break;
      case 4:
        font = (FontDescriptor) val;
        break;
      case 6:
        // A value that is not an Integer throws ClassCastException here.
        primaryType = (Integer) val;
        break;
      case 7:
        secondaryType = (Integer) val;
        break;
      default:
        break;
    }
  }

}
