/*
 * Callback run when a one-shot animation reaches its last frame, in either direction.
 */
package fr.pcsoft.wdjava.ui.animation;

/**
 * Averti quand une animation jouée une fois (en avant ou en arrière) atteint sa dernière image.
 */
public interface AnimationListener {
   void onAnimationFinished(ReversibleAnimationDrawable animation);
}
