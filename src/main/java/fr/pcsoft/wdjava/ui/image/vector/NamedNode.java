/*
 * Pairs a name with a chained Releasable; release clears the name, releases the chain, then drops
 * the link, so a second call does not release it again.
 */
package fr.pcsoft.wdjava.ui.image.vector;

final class NamedNode implements Releasable {
   String name = null;
   Releasable next = null;

   public NamedNode(String name, Releasable next) {
      this.name = name;
      this.next = next;
   }

   @Override
   public final void release() {
      name = null;
      if (next != null) {
         next.release();
         next = null;
      }
   }
}
