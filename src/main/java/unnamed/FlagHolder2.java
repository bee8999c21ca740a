/*
 * Serializable mutable boolean box whose string form is the value itself.
 */
package unnamed;

import java.io.Serializable;

public final class FlagHolder2 implements Serializable {
    public boolean value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
