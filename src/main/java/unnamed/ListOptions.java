package unnamed;

/** Options given with a frozen list (not kept). */
public final class ListOptions {
}
