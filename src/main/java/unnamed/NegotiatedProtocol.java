/*
 * Maps each protocol to its ALPN string, e.g. HTTP_2 to "h2", kept in value.
 */
package unnamed;

/** grpc-okhttp's Protocol: the ALPN names of the application protocols. */
public enum NegotiatedProtocol {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), SPDY_3("spdy/3.1"), HTTP_2("h2"), GRPC_EXP("grpc-exp");

    public final String value;

    NegotiatedProtocol(String value) {
        this.value = value;
    }
}
