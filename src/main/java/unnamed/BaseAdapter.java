/*
 * Passes an optional ElementArray straight to AdapterCore and adds no behaviour of its own.
 */
package unnamed;

public class BaseAdapter extends AdapterCore {

   public BaseAdapter() {
   }

   public BaseAdapter(ElementArray jsonArray) {
      super(jsonArray);
   }
}
