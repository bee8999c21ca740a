package unnamed;

/** A container-registered component the main view model holds; nothing reads a member of it. */
public final class ServiceComponents {
}
