/*
 * Carries one untyped value for a pick; readers cast it to what they expect.
 */
package unnamed;

/** grpc's LoadBalancer.PickSubchannelArgs as LbStateWrapper reads it: the value it routes by (a list of Groups). */
public final class PickArgs {
    public final Object value;

    public PickArgs(Object value) {
        this.value = value;
    }
}
