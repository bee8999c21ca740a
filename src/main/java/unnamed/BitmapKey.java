/*
 * Pool key that matches bitmaps by size and Bitmap.Config; release hands the key back to its
 * owning ArrayPool through put.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Releasable {
   public Bitmap.Config config;
   public final ArrayPool owner;
   public int size;

   public BitmapKey(ArrayPool owner) {
      this.owner = owner;
   }

   @Override
   public final void release() {
      this.owner.put(this);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof BitmapKey) {
         BitmapKey key = (BitmapKey)other;
         if (this.size == key.size && Util.isEqual(this.config, key.config)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Combines both fields as size*31 plus the config hash, with a null config counting as 0;
      // for example, size 4 with a null config gives 124.
      int result = this.size * 31;
      Bitmap.Config config = this.config;
      return result + (config != null ? config.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return BitmapDescription.describe(this.size, this.config);
   }
}
