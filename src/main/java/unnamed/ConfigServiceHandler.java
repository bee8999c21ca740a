package unnamed;

/** The config service's server-side implementation type (ConfigServiceGrpc.AsyncService); bindService only names it. */
public interface ConfigServiceHandler {
}
