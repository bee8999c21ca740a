package unnamed;

/** An element of a keyed context (Kotlin's CoroutineContext.Element's place). */
public interface ElementContainer {
}
