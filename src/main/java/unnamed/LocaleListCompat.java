/*
 * Wraps an Android LocaleList so locale lists can be built from comma-separated language tags and
 * compared by value. Null or empty tag strings map to the single shared EMPTY instance. Equality
 * goes through the wrapper, while hashCode and toString use the wrapped LocaleList directly.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
   public static final LocaleListCompat EMPTY;
   public final LocaleListWrapper wrapper;

   static {
      Locale[] locales = new Locale[0];
      LocaleList list = new LocaleList(locales);
      EMPTY = new LocaleListCompat(new LocaleListWrapper(list));
   }

   public LocaleListCompat(LocaleListWrapper wrapper) {
      this.wrapper = wrapper;
   }

   public static LocaleListCompat forLanguageTags(String tags) {
      if (tags != null && !tags.isEmpty()) {
         // Limit -1 keeps trailing empty parts, so "en,fr," yields three locales, the last from an
         // empty tag.
         String[] parts = tags.split(",", -1);
         int length = parts.length;
         Locale[] locales = new Locale[length];

         for(int i = 0; i < length; ++i) {
            locales[i] = Locale.forLanguageTag(parts[i]);
         }

         // Android's LocaleList constructor throws IllegalArgumentException when the same locale
         // appears twice, so repeated tags fail here.
         LocaleList list = new LocaleList(locales);
         return new LocaleListCompat(new LocaleListWrapper(list));
      } else {
         return EMPTY;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof LocaleListCompat) {
         LocaleListWrapper otherWrapper = ((LocaleListCompat)other).wrapper;
         if (this.wrapper.equals(otherWrapper)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.wrapper.localeList.hashCode();
   }

   @Override
   public final String toString() {
      return this.wrapper.localeList.toString();
   }
}
