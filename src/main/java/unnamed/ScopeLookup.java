/*
 * Each call wraps the container that KoinHolder.container() returns in a new InjectionScope.
 */
package unnamed;

/** The container scope of a fragment: the started container's root scope. */
public final class ScopeLookup {
    private ScopeLookup() {
    }

    public static InjectionScope scopeOf(HostedFragment fragment) {
        return new InjectionScope(KoinHolder.container());
    }
}
