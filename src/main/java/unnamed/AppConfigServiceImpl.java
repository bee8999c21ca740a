package unnamed;

/** The app config service's server-side implementation type (AppConfigServiceGrpc.AsyncService); bindService only names it. */
public interface AppConfigServiceImpl {
}
