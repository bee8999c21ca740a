package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made on first use (kotlin.Lazy) under the name the fragments hold their view models by. */
public final class LazyValue2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyValue2(LazyMode mode, Function0<?> initializer) {
        this.lazy = LazyKt.lazy(mode.mode, (Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
