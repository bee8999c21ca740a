package unnamed;

/** The key an element of a keyed context is found by (Kotlin's CoroutineContext.Key's place). */
public interface ElementKey {
}
