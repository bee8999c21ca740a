/*
 * A message with no fields. DEFAULT_INSTANCE is set once at class load from register(...),
 * getDefaultInstance always returns that shared object, and newMessage gives the base class fresh
 * empty instances.
 */
package unnamed;

/** The app config service's getVersion answer (no fields: nothing in the app reads one). */
public final class VersionResponse extends RpcMessage<VersionResponse, RpcMessage.PlainBuilder<VersionResponse>> {
    private static final VersionResponse DEFAULT_INSTANCE = register(VersionResponse.class, new VersionResponse());

    private VersionResponse() {
    }

    public static VersionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected VersionResponse newMessage() {
        return new VersionResponse();
    }
}
