/*
 * Coroutine context element stored under KEY that carries a fixed name. equals and hashCode depend
 * only on that name, so any two instances are equal. toString prints it as CoroutineName(...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NamedContextElement extends ContextElement {
    public static final ContextKey KEY = new ContextKey(8);
    public final String name = "Room Invalidation Tracker Refresh";

    public NamedContextElement() {
        super(KEY);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NamedContextElement && Intrinsics.areEqual(this.name, ((NamedContextElement) other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ')';
    }
}
