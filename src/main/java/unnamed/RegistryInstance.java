package unnamed;

/** The process-wide registry instance GlobalRegistry holds. */
public final class RegistryInstance {
}
