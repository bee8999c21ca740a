/*
 * Two names, INSTANCE and instance, for the same kotlin.Unit object, so either one compares
 * identical.
 */
package unnamed;

/** kotlin's Unit under the names the copied state machines read. */
public final class UnitValue {
    private UnitValue() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
