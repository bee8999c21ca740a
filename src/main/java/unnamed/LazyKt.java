package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin's lazy(mode, initializer) under the name the fragments call (bk.j). */
public final class LazyKt {
    private LazyKt() {
    }

    public static LazyValue2 lazy(LazyMode mode, Function0<?> initializer) {
        return bk.j(mode, initializer);
    }
}
