/*
 * Exposes a char array as a CharSequence, reading characters and length straight from the array
 * and building the full String once, then reusing it.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {

    public char[] chars;
    
    public String cachedString;

    @Override
    public final char charAt(int index) {
        return chars[index];
    }
    
    @Override
    public final int length() {
        return chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return new String(chars, start, end - start);
    }

    @Override
    public final String toString() {
        String str = cachedString;
        // After the first call the cached string is returned, so later edits to chars do not show
        // in toString.
        if (str == null) {
            str = new String(chars);
            cachedString = str;
        }
        return str;
    }

}
