/*
 * Stores a color state list and configuration along with the theme's hash code instead of the
 * theme itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceSnapshot {
   public final ColorStateList colors;
   public final Configuration configuration;
   public final int themeHash;

   public ResourceSnapshot(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
      this.colors = colors;
      this.configuration = configuration;
      int hash;
      // A null theme is recorded as hash 0.
      if(theme == null) {
         hash = 0;
      } else {
         hash = theme.hashCode();
      }

      this.themeHash = hash;
   }
}
