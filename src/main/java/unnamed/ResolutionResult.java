/*
 * Status value built on RpcStatus, with one shared instance carrying code UNAVAILABLE and no
 * description or cause.
 */
package unnamed;

/** grpc's Status as a balancer returns it from acceptResolvedAddresses and hears of a resolver error: an RpcStatus. */
public class ResolutionResult extends RpcStatus {
    /** Status.UNAVAILABLE. */
    public static final ResolutionResult unavailable = new ResolutionResult("UNAVAILABLE", null, null);

    public ResolutionResult(String code, String description, Throwable cause) {
        super(code, description, cause);
    }
}
