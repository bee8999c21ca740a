/*
 * Has no fields, so all instances carry the same content; one default instance is built and passed
 * to register when the class loads, and newMessage gives the base class a fresh empty one when it
 * needs an instance.
 */
package unnamed;

/** The app config service's ListAppConfig answer (no fields: nothing in the app reads one). */
public final class ListAppConfigResponse extends RpcMessage<ListAppConfigResponse, RpcMessage.PlainBuilder<ListAppConfigResponse>> {
    private static final ListAppConfigResponse DEFAULT_INSTANCE = register(ListAppConfigResponse.class, new ListAppConfigResponse());

    private ListAppConfigResponse() {
    }

    public static ListAppConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected ListAppConfigResponse newMessage() {
        return new ListAppConfigResponse();
    }
}
