/*
 * Holds one value and a kind code, and builds an iterator over that value on every call, reading
 * the value as whatever type the kind implies.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class IterableAdapter implements Collection {
    public final int kind;
    public final Object value;

    public IterableAdapter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    // kind selects how the wrapped value is turned into an iterator
    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object val = this.value;
        switch(kind) {
            case 1: {
                return new ThisIterator(this);
            }
            case 2: {
                SequenceIterator iterator = new SequenceIterator();
                iterator.nextStep = ((Producer)((Function2)val)).create(iterator, iterator);
                return iterator;
            }
            case 3: {
                // The stored iterator itself is returned, so repeated calls share one cursor and
                // do not restart.
                return (Iterator)val;
            }
            case 4: {
                return new ObjectIterator(val);
            }
            default: {
                // Kind 0 treats the value as an Iterable. Any other unlisted code, for example 7
                // or -1, treats it as a String and iterates its characters.
                if(kind != 0) {
                    return new StringCharIterator(((String)val));
                }

                return ((Iterable)val).iterator();
            }
        }
    }
}
