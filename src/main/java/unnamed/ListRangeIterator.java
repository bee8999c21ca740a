/*
 * A ListIterator over an ObjectList whose cursor sits between elements. next returns the element
 * at index and then advances it, while previous first decrements index and then returns that
 * element. nextIndex equals index, and previousIndex equals index minus one. The size is captured
 * once at construction, and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListRangeIterator extends IndexedBase implements ListIterator {

   public final int size;
   public int index;
   public final ObjectList list;

   public ListRangeIterator(ObjectList list, int i) {
      super(2);
      int size = list.size();
      // The start may equal size, which places the cursor after the last element. For size 3, the
      // accepted starts are 0 through 3 inclusive.
      if (i < 0 || i > size) {
         Checks.fail(Messages.indexMessage(i, "index", size));
         throw null;
      }
      this.size = size;
      this.index = i;
      this.list = list;
   }

   public final Object elementAt(int i) {
      return this.list.get(i);
   }

   @Override
   public final void add(Object e) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   public final Object next() {
      if (this.hasNext()) {
         int i = this.index;
         this.index = i + 1;
         return this.elementAt(i);
      } else {
         ErrorReporter2.throwNoSuchElement();
         return null;
      }
   }

   public final int nextIndex() {
      return this.index;
   }

   public final Object previous() {
      if (this.hasPrevious()) {
         int i = this.index - 1;
         this.index = i;
         return this.elementAt(i);
      } else {
         ErrorReporter2.throwNoSuchElement();
         return null;
      }
   }

   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object e) {
      throw new UnsupportedOperationException();
   }
}
