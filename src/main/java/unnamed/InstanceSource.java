/*
 * Pairs creation with close, so whoever creates an instance can also release it.
 */
package unnamed;

/** gRPC's SharedResourceHolder.Resource copy: creates the shared instance and closes it. */
public interface InstanceSource {
    Object createInstance();

    void close(Object instance);
}
