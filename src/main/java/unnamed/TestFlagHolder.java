/*
 * The lambda reads TestFlags.factory only when called, which delays TestFlags' class
 * initialization until then.
 */
package unnamed;

/** Supplies the test flag group before one of its flags is read. */
public final class TestFlagHolder {
    public static final Provider3 supplier = () -> TestFlags.factory;

    private TestFlagHolder() {
    }
}
