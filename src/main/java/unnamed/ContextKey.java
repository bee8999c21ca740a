/*
 * Holds a validated name, a value type and two flags, and gives each instance a 64-bit mask built
 * from its identity hash; visit and visitAll pass values to a visitor together with the name.
 */
package unnamed;

import java.util.Iterator;

public class ContextKey {

    public final String name;

    public final Class type;
    public final boolean repeating;
    public final boolean optional;
    public final long bloomMask;

    public ContextKey(String name2, Class type2, boolean repeating2, boolean optional2) {
        char first = name2.charAt(0);
        // The first character must be an ASCII letter; an empty name throws at charAt(0) instead.
        if ((!('a' <= first) || !('z' >= first)) && (!('A' <= first) || !('Z' >= first))) {
            ErrorUtils.fail("identifier must start with an ASCII letter: " + name2);
            throw null;
        }

        int length = name2.length();
        int i = 1;
        while (i < length) {
            char c = name2.charAt(i);
            // Later characters may also be digits or underscore (95).
            if (((!('a' <= c) || !('z' >= c)) && (!('A' <= c) || !('Z' >= c))) && (!('0' <= c) || !('9' >= c)) && c != 95) {
                ErrorUtils.fail("identifier must contain only ASCII letters, digits or underscore: " + name2);
                throw null;
            }

            ++i;
        }

        this.name = name2;
        this.type = type2;
        this.repeating = repeating2;
        this.optional = optional2;
        int v = System.identityHashCode(this);
        long bitPattern = 0L;

        // five 6-bit slices of the identity hash each set one bit of the mask
        for (int j = 0; j < 5; ++j) {
            // '?' is 63, so each slice picks a bit from 0 to 63 and slices can coincide: v = 65
            // sets bit 1 twice, then bit 0 three times, giving mask 3.
            bitPattern |= 1L << (v & '?');
            v = v >>> 6;
        }

        this.bloomMask = bitPattern;
    }

    /** A coroutine context key (kotlin's CoroutineContext.Key), known by its kind: NamedContextElement's KEY is kind 8. */
    public ContextKey(int kind) {
        this("CoroutineKey" + kind, Object.class, false, false);
    }

    public void visitAll(Iterator values, KeyVisitor action) {
        Iterator iterator = values;

        while (iterator.hasNext()) {
            Object item = iterator.next();
            this.visit(item, action);
        }

    }

    public void visit(Object value, KeyVisitor action) {
        action.accept(this.name, value);
    }

    @Override
    public final String toString() {
        // Gives, for example, unnamed.ContextKey/foo[java.lang.String].
        return this.getClass().getName() + '/' + this.name + '[' + this.type.getName() + ']';
    }
}
