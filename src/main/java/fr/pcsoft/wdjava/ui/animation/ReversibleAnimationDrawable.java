/*
 * An AnimationDrawable subclass that can play its frames backwards, optionally append a mirrored
 * return sequence, and tell a listener when a one-shot run ends. A static block uses reflection to
 * look up a private index field of DrawableContainer, and a frame-setting method and two state
 * fields of AnimationDrawable; the instance methods read and write through these handles.
 * fromDrawable and the array constructor both add frames, set looping and direction, optionally
 * mirror, then select the start frame. run then advances one frame per tick through
 * setFrameInternal, and start shows the first frame.
 */
package fr.pcsoft.wdjava.ui.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import fr.pcsoft.wdjava.core.log.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReversibleAnimationDrawable extends AnimationDrawable {
   /**
    * Decoded once at class load. Index 0 is logged by readCurrentIndex, 1 by start, and 2 and 3 by
    * setFrameInternal when the invoke fails and when clearing the animating field fails.
    */
   private static final String[] messages = {
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars(""))
   };

   /**
    * Filled by the static block; a handle stays null if its lookup failed, and later uses then
    * fail inside their own try blocks and are only logged.
    */
   private static Method setFrameMethod = null;
   private static Field currentIndexField = null, runningField = null, animatingField = null;

   static {
      // Each lookup has its own try, so one missing member does not keep the others from being
      // resolved.
      try {
         currentIndexField = DrawableContainer.class.getDeclaredField(decodeString(toXorChars("")));
         currentIndexField.setAccessible(true);
      } catch (Exception e) {
         Log.reportError(decodeString(toXorChars("")), e);
      }

      try {
         // The parameter list (int, boolean, boolean) must match the declared method exactly, or
         // getDeclaredMethod throws.
         setFrameMethod = AnimationDrawable.class.getDeclaredMethod(decodeString(toXorChars("")),
               new Class<?>[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE});
         setFrameMethod.setAccessible(true);
      } catch (Exception e) {
         Log.reportError(decodeString(toXorChars("")), e);
      }

      // Champ utilisé pour savoir si l'animation est en cours
      try {
         runningField = AnimationDrawable.class.getDeclaredField(decodeString(toXorChars("")));
         runningField.setAccessible(true);
      } catch (Exception e) {
         Log.reportError(decodeString(toXorChars("")), e);
      }

      try {
         animatingField = AnimationDrawable.class.getDeclaredField(decodeString(toXorChars("")));
         animatingField.setAccessible(true);
      } catch (Exception e) {
         Log.reportError(decodeString(toXorChars("")), e);
      }
   }

   /**
    * Copies a source animation's frames; a negative duration keeps each source frame's own
    * duration. If the source is already mirrored and mirror is requested, all frames are copied
    * and the result is only flagged, so they are not appended twice. Otherwise count/2+1 frames
    * are kept: a looping source of 4 frames mirrored to 6 gives 6/2+1 = 4, and a one-shot one
    * mirrored to 7 gives 7/2+1 = 4.
    */
   public static final ReversibleAnimationDrawable fromDrawable(AnimationDrawable source, int duration, boolean mirror, boolean reversed, boolean loop) {
      ReversibleAnimationDrawable result = new ReversibleAnimationDrawable();
      int count = source.getNumberOfFrames();
      boolean _mirror = mirror;
      // on a déjà des frames en mirror
      if (source instanceof ReversibleAnimationDrawable && ((ReversibleAnimationDrawable) source).framesMirrored) {
         // on décide de de récupérer que la partie
         // "image réelle" de l'anim de base
         if (mirror) {
            result.framesMirrored = true;
            _mirror = false;
         } else {
            // on supprime l'image de fin
            count = (count / 2) + 1;
         }
      }
      for (int _cpt = 0; _cpt < count; ++_cpt) {
         int frameDuration = duration;
         if (frameDuration < 0) {
            frameDuration = source.getDuration(_cpt);
         }
         result.addFrame(source.getFrame(_cpt), frameDuration);
      }
      result.setOneShot(!loop);
      result.setReversed(reversed);
      if (_mirror) {
         result.mirrorFrames();
      }
      // Reversed playback starts on the last frame, forward playback on the first.
      result.selectDrawable(reversed ? (result.getNumberOfFrames() - 1) : 0);
      return result;
   }

   /**
    * XORs each char in place with a key that cycles every five positions (32, 49, 24, 76, 13),
    * then returns the interned result; the passed array is overwritten.
    */
   private static String decodeString(char[] source) {
      int length = source.length;
      for (int _cpt = 0; length > _cpt; ++_cpt) {
         char car = source[_cpt];
         int merge;
         switch (_cpt % 5) {
            case 0:
               merge = 32;
               break;

            case 1:
               merge = 49;
               break;

            case 2:
               merge = 24;
               break;

            case 3:
               merge = 76;
               break;

            default:
               merge = 13;
               break;
         }
         source[_cpt] = (char) (car ^ merge);
      }
      return new String(source).intern();
   }

   /**
    * listener is called by run only when a one-shot animation reaches its end. framesMirrored
    * stops mirrorFrames from appending twice and tells fromDrawable that the second half is a
    * copy.
    */
   public AnimationListener listener = null;
   public boolean reversed = false, framesMirrored = false;

   public ReversibleAnimationDrawable() {
      super();
   }

   /**
    * Same steps as fromDrawable, with one duration for every frame.
    */
   public ReversibleAnimationDrawable(Drawable[] frames, int duration, boolean mirror, boolean reversed, boolean loop) {
      int _cpt;
      for (_cpt = 0; _cpt < frames.length; ++_cpt) {
         addFrame(frames[_cpt], duration);
      }
      setOneShot(!loop);
      setReversed(reversed);
      if (mirror) {
         mirrorFrames();
      }
      selectDrawable(reversed ? (getNumberOfFrames() - 1) : 0);
   }

   /**
    * Appends frames from the second-to-last back to index 1 when looping, or down to index 0 when
    * one-shot, so the turning frames are not doubled: looping A B C D becomes A B C D C B and then
    * wraps to A; one-shot becomes A B C D C B A.
    */
   private void mirrorFrames() {
      if (!framesMirrored) {
         int _cpt = getNumberOfFrames() - 2;
         for (; _cpt >= (isOneShot() ? 0 : 1); --_cpt) {
            addFrame(getFrame(_cpt), getDuration(_cpt));
         }
         framesMirrored = true;
      }
   }

   /**
    * Calls the platform frame setter with unschedule false and the given reschedule flag. When
    * reschedule is false it also clears the animating field, so the animation counts as stopped.
    */
   private void setFrameInternal(int index, boolean reschedule) {
      try {
         setFrameMethod.invoke(this, Integer.valueOf(index), Boolean.valueOf(false), Boolean.valueOf(reschedule));
      } catch (Exception e) {
         Log.reportError(messages[2], e);
      }
      if (!reschedule) {
         try {
            animatingField.set(this, Boolean.FALSE);
         } catch (Exception e) {
            Log.reportError(messages[3], e);
         }
      }
   }

   /**
    * Returns the source chars; a one-char array first has its char XORed with 13 before
    * decodeString runs.
    */
   private static char[] toXorChars(String source) {
      char[] result = source.toCharArray();
      if (result.length == 1) {
         // on force une différence sur un caractère bidon
         // puis qu'il s'agit d'une source de longueur null
         result[0] ^= 13;
      }
      return result;
   }

   /**
    * Returns 0 when the reflective read fails.
    */
   private int readCurrentIndex() {
      int result = 0;
      try {
         result = ((Integer) currentIndexField.get(this)).intValue();
      } catch (Exception e) {
         Log.reportError(messages[0], e);
      }
      return result;
   }

   /**
    * A change while running stops and restarts, so playback resumes from the first frame of the
    * new direction.
    */
   public final void setReversed(boolean reversed) {
      if (this.reversed != reversed) {
         boolean wasRunning = isRunning();
         if (wasRunning) {
            stop();
         }
         this.reversed = reversed;
         if (wasRunning) {
            start();
         }
      }
   }

   @Override
   public final void run() {
      // Steps one frame in the current direction. With 5 one-shot frames going forward, index 3
      // gives 4, which is at least 4, so the run finishes; going reversed, index 1 gives 0, which
      // also finishes. Looping wraps 5 to 0 and -1 to 4.
      int idx = (readCurrentIndex() + (reversed ? (-1) : 1));
      int nbFrame = getNumberOfFrames();
      boolean finish = isOneShot() && (reversed ? (idx <= 0) : (idx >= (nbFrame - 1)));
      if (!isOneShot()) {
         if (idx >= nbFrame) {
            idx = 0;
         } else if (idx < 0) {
            idx = nbFrame - 1;
         }
      }
      // A finished run passes reschedule false, which stops the ticks after this last frame.
      setFrameInternal(idx, !finish);
      if ((listener != null) && finish) {
         listener.onAnimationFinished(this);
      }
   }

   @Override
   public final boolean setVisible(boolean visible, boolean restart) {
      // Always passes restart false, so a visibility change never sends the animation back to its
      // start frame.
      return super.setVisible(visible, false);
   }

   @Override
   public final void start() {
      // On arrête l'animation si elle est déjà en cours
      if (isRunning()) {
         stop();
      }
      try {
         runningField.set(this, Boolean.TRUE);
      } catch (Exception e) {
         Log.reportError(messages[1], e);
      }

      // Si on n'est pas en cours d'exécution
      if (!isRunning() && isVisible()) {
         // Reschedules unless the animation is a single-frame one-shot, which is shown without
         // scheduling any tick.
         setFrameInternal(reversed ? (getNumberOfFrames() - 1) : 0, (getNumberOfFrames() > 1) || !isOneShot());
      }
   }

}
