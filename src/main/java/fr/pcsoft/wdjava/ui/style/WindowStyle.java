/*
 * Extends IndexedStyle with a frame, a visibility flag and an applied state value under keys 1, 5
 * and 3, and keeps the frame's value in step with that state in desktop mode. The state is pushed
 * to the frame when it is set while a frame is present, or when the frame is resolved while the
 * state is EMPTY_VALUE.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Description d'un style de fenetre.
 * 
 */

public final class WindowStyle
    extends IndexedStyle
{
  /**
   * Le cadre associé à ce style le cas échéant.
   */
  private Frame frame = null;
  
  /**
   * La visibilité de la fenêtre.
   */
  private boolean visible = Boolean.FALSE;
  
  /**
   * La valeur appliquee a la fenetre.
   */
  private StyleValue stateValue = null;
  
  /**
   * Constructeur.
   */
  public WindowStyle()
  {
    super();
    
    visible = Boolean.FALSE;
    frame = null;
    stateValue = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object getProperty(int key)
  {
    switch (key)
    {
      case 1:
        return frame;
      case 5:
        return visible;
      case 3:
        return stateValue;
      default:
        break;
    }
    return super.getProperty(key);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final Object getProperty(int key,
                                  boolean bSolve)
  {
    Object dRet = super.getProperty(key,
        bSolve);

    if (Platform.getAppMode() == AppMode.DESKTOP
        && key == 1 && bSolve
        && stateValue == StyleAccessor.EMPTY_VALUE && dRet != null)
    {
      // This call comes back through this class with key 3, so the base resolution swaps
      // EMPTY_VALUE for StyleValue.getDefault() before its value is applied to the frame.
      final StyleValue state = (StyleValue) getProperty(3,
          true);
      if (state != null)
        ((Frame) dRet).setValue(state.value);
    }
    
    return dRet;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final void clear()
  {
    super.clear();
    // The frame is released before the reference is dropped, and IndexedStyle's fields are already
    // cleared by then.
    if (frame!=null)
    {
      if (frame instanceof Frame)
        frame.release();
      frame = null;
    }
    stateValue = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setProperty(int key,
                                Object val)
  {
    switch (key)
    {
      case 1:
        frame = (Frame) val;
        break;
      case 5:
        // val must be a non-null Boolean, otherwise the cast or the unboxing throws.
        visible = ((Boolean) val).booleanValue();
        break;
      case 3:
        stateValue = (StyleValue) val;
        if (Platform.getAppMode() == AppMode.DESKTOP
            && stateValue != null && frame != null)
        {
          // If the state is set before the frame, this push is skipped, and it then happens only
          // on a resolved read of key 1 while the state is EMPTY_VALUE.
          frame.setValue(stateValue.value);
        }
        break;
      default:
        super.setProperty(key,
            val);
        break;
    }
  }  
}
