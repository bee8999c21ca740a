/*
 * Walks a string by index, boxing each char as a Character.
 */
package unnamed;

/** Iterates the characters of a string. */
public final class StringCharIterator implements java.util.Iterator {
    private final String text;
    private int index;

    public StringCharIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException as the Iterator contract requires; remove
        // falls to the interface default, which throws.
        if (index >= text.length()) {
            throw new java.util.NoSuchElementException();
        }
        return text.charAt(index++);
    }
}
