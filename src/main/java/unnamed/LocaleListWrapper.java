/*
 * Equality and hash code come from the wrapped LocaleList, so wrappers over equal lists are equal
 * and can serve as map keys; a null localeList makes both methods throw NullPointerException.
 */
package unnamed;

/** Wraps a platform LocaleList. */
public final class LocaleListWrapper {
    public final android.os.LocaleList localeList;

    public LocaleListWrapper(android.os.LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListWrapper && localeList.equals(((LocaleListWrapper) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
