/*
 * Holds a raw address list, an attribute set and an untyped config in final fields; the
 * constructor stores the references as passed, with no null checks.
 */
package unnamed;

import java.util.List;

/** grpc's LoadBalancer.ResolvedAddresses: the resolved address groups, their attributes and the policy's config. */
public final class ResolvedAddresses {
    public final List addresses;
    public final AttributeSet attributes;
    public final Object config;

    public ResolvedAddresses(List addresses, AttributeSet attributes, Object config) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.config = config;
    }
}
