/*
 * Non-instantiable holder of one shared int array of network capability codes.
 */
package unnamed;

/** Capabilities a new NetworkRequest.Builder has: NOT_RESTRICTED, TRUSTED, NOT_VPN. */
public final class DefaultCapabilities {
    public static final int[] values = {13, 14, 15};

    private DefaultCapabilities() {
    }
}
