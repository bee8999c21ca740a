/*
 * A menu callback whose only state is the kind fixed at construction.
 */
package unnamed;

/** An R8-merged menu callback (a Toolbar's menu builder callback); kind picks the merged class. */
public final class MultiCallback implements MenuCallback {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }
}
