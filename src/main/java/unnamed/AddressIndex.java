/*
 * Flattens the groups' addresses once, in group order, and moves a cursor over that list. isValid,
 * getCurrentAddress, increment and seekTo all read or move position.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/** grpc-core's PickFirstLeafLoadBalancer.Index: a position over the addresses of the address groups, in order. */
public final class AddressIndex {
    public final List<AddressGroup> groups;
    private final List<SocketAddress> addresses = new ArrayList<>();
    public int position;

    /**
     * The flat list is built only here, so later changes to the groups are not seen.
     */
    public AddressIndex(List<AddressGroup> groups) {
        this.groups = groups;
        for (AddressGroup group : groups) {
            addresses.addAll(group.addresses);
        }
    }

    public boolean isValid() {
        return position < addresses.size();
    }

    public SocketAddress getCurrentAddress() {
        if (!isValid()) {
            throw new IllegalStateException("Index is past the end of the address group list");
        }
        return addresses.get(position);
    }

    /** Moves to the next address; false once past the last one. */
    public boolean increment() {
        // With two addresses, increment from 0 returns true at 1 and then false at 2. Any further
        // call leaves position at 2.
        if (!isValid()) {
            return false;
        }
        position++;
        return isValid();
    }

    /** Moves to the address; false (and no move) when no group has it. */
    public boolean seekTo(SocketAddress address) {
        // indexOf takes the first match, so an address listed in two groups seeks to its earlier
        // place.
        int found = addresses.indexOf(address);
        if (found < 0) {
            return false;
        }
        position = found;
        return true;
    }
}
