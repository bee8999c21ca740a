package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A deferred piece of work that yields a value: the app's tasks, suppliers and providers
 * (a Kotlin {@code () -> Any?}). Run it with {@link #invoke()}.
 */
public interface Action extends Function0<Object> {
}
