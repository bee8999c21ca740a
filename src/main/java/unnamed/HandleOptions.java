package unnamed;

/** Options given with a PlatformHandle (not kept). */
public final class HandleOptions {
}
