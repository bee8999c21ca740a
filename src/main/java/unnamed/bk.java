package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin's lazy(mode, initializer) under its shrunk name. */
public final class bk {
    private bk() {
    }

    public static LazyValue2 j(LazyMode mode, Function0<?> initializer) {
        return new LazyValue2(mode, initializer);
    }
}
