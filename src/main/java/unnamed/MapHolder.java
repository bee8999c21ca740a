/*
 * Holds one HashMap, created empty at construction, plus a shared IntConfigHolder built with 1.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
   public static final IntConfigHolder SHARED_HELPER = new IntConfigHolder(1);
   public final HashMap map;

   public MapHolder(int type) {
      switch(type) {
      case 1:
         this.map = new HashMap();
         return;
      default:
         this.map = new HashMap();
      }
   }
}
