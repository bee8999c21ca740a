package unnamed;

/** A scope (coroutine or dependency scope). */
public interface Scope {
}
