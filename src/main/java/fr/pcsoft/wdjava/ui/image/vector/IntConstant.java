/*
 * An int holder; of returns the shared EMPTY instance for zero and a new object otherwise, and
 * release has nothing to free.
 */
package fr.pcsoft.wdjava.ui.image.vector;

final class IntConstant implements Releasable {
   static final IntConstant EMPTY = new IntConstant(0);
   int value = 0;

   private IntConstant(int value) {
      this.value = value;
   }

   public static final IntConstant of(int value) {
      return value == 0 ? EMPTY : new IntConstant(value);
   }

   @Override
   public final void release() {
      // nothing to do
   }
}
