/*
 * Creates flag values bound to one configured source. Indexed flags are cached in a 96-slot atomic
 * array, so each index always yields one shared instance. The create methods build a new, uncached
 * flag on every call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** Makes measurement flags; numbered flags are made once and kept in their slot of flags. */
public final class FlagFactory {
    /**
     * Indexes must lie between 0 and 95; any other index makes the array throw
     * IndexOutOfBoundsException.
     */
    public final Object flags = new AtomicReferenceArray(96);
    public final Object configHolder;

    public FlagFactory(FlagConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    private FlagSource source() {
        return (FlagSource) ((FlagConfigHolder) configHolder).source;
    }

    /**
     * The name and default given on the first call for an index stick; later calls with other
     * values get the cached flag unchanged.
     */
    private FlagValue slot(int index, String name, Object defaultValue) {
        AtomicReferenceArray slots = (AtomicReferenceArray) flags;
        FlagValue flag = (FlagValue) slots.get(index);
        if (flag == null) {
            // When threads race, only the first compareAndSet succeeds. A losing thread drops its
            // own flag and reads the winner's, so every caller gets the same instance.
            slots.compareAndSet(index, null, new FlagValue(name, defaultValue, source()));
            flag = (FlagValue) slots.get(index);
        }
        return flag;
    }

    public FlagValue stringFlag(int index, String name, String defaultValue) {
        return slot(index, name, defaultValue);
    }

    /**
     * Argument order differs from the other typed getters: the default comes first and the index
     * last.
     */
    public FlagValue longFlag(long defaultValue, String name, int index) {
        return slot(index, name, defaultValue);
    }

    public FlagValue booleanFlag(int index, String name, boolean defaultValue) {
        return slot(index, name, defaultValue);
    }

    public BooleanFlag createBoolean(String name, boolean defaultValue) {
        return new BooleanFlag(name, defaultValue, source());
    }

    public FlagValue createFlag(String name, boolean defaultValue) {
        return new FlagValue(name, defaultValue, source());
    }
}
