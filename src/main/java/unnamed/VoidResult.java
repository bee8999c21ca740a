/*
 * INSTANCE is the kotlin.Unit.INSTANCE object itself, exposed with the static type Object.
 */
package unnamed;

/** The result of a task that gives no value: kotlin.Unit. */
public final class VoidResult {
    public static final Object INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
