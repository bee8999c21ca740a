/*
 * Hands out the shared StableFlags factory through a Provider3 lambda each time it is asked.
 */
package unnamed;

/** Supplies the stable flag group before one of its flags is read. */
public final class StableFlagHolder {
    public static final Provider3 supplier = () -> StableFlags.factory;

    private StableFlagHolder() {
    }
}
