/*
 * Adapts picker callbacks for one of three owners, fixed by the constructor: kind 0 a ChildPolicy,
 * kind 1 a RouteLookup with its own ChildHelper, kind 2 a SubchannelEntry serving as both owner
 * and helper. updateState routes each state and picker update to that owner, pick adds route-based
 * task queueing for kind 1 only, and getConfig reports the configuration each owner uses.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LbStateWrapper extends PickerBase {
    /**
     * Kind 0 leaves this unset here; updateState then compares it with the child policy's current
     * and pending balancers.
     */
    public Object helper;
    public final int kind;
    public final Object owner;

    public LbStateWrapper(ChildPolicy childPolicy) {
        this.kind = 0;
        this.owner = childPolicy;
    }

    public LbStateWrapper(RouteLookup routeLookup, LbConfig lbConfig) {
        this.kind = 1;
        this.owner = routeLookup;
        this.helper = new ChildHelper(lbConfig);
    }

    public LbStateWrapper(SubchannelEntry subchannelEntry) {
        this.kind = 2;
        this.owner = subchannelEntry;
        this.helper = subchannelEntry;
    }

    @Override // unnamed.PickerBase
    public final Object pick(PickArgs pickArgs) {
        switch (this.kind) {
            case 1:
                RouteLookup routeLookup = (RouteLookup) this.owner;
                HashMap hashMap = routeLookup.routes;
                ChildHelper childHelper = (ChildHelper) this.helper;
                // The task is always returned, but it is queued only when the argument list has
                // groups and the first name of the first group is a known route, and starts at
                // once if that route already has a pending value.
                PickTask pickTask = new PickTask(routeLookup, pickArgs, childHelper);
                List list = (List) pickArgs.value;
                if (RouteLookup.hasGroups(list) && hashMap.containsKey(((Group) list.get(0)).names.get(0))) {
                    RouteEntry routeEntry = (RouteEntry) hashMap.get(((Group) list.get(0)).names.get(0));
                    routeEntry.addTask(pickTask);
                    if (routeEntry.pending != null) {
                        pickTask.start();
                    }
                }
                return pickTask;
            default:
                return super.pick(pickArgs);
        }
    }

    @Override // unnamed.PickerBase
    public final void updateState(ChannelState channelState, SubchannelPicker subchannelPicker) {
        boolean pendingReady = true;
        switch (this.kind) {
            case 0:
                LoadBalancer loadBalancer = (LoadBalancer) this.helper;
                ChildPolicy childPolicy = (ChildPolicy) this.owner;
                LoadBalancer loadBalancer2 = childPolicy.currentLb;
                if (loadBalancer == loadBalancer2) {
                    Checks.checkPending("there's pending lb while current lb has been out of READY", childPolicy.ready);
                    childPolicy.state = channelState;
                    childPolicy.picker = subchannelPicker;
                    // Any state other than READY records the state and picker without a rebuild.
                    if (channelState != ChannelState.READY) {
                        return;
                    }
                    childPolicy.rebuild();
                    return;
                } else if (loadBalancer == childPolicy.pendingLb) {
                    if (channelState != ChannelState.READY) {
                        pendingReady = false;
                    }
                    childPolicy.ready = pendingReady;
                    if (pendingReady || loadBalancer2 == childPolicy.defaultLb) {
                        childPolicy.config.updateState(channelState, subchannelPicker);
                        return;
                    }
                    childPolicy.rebuild();
                    return;
                } else {
                    // Updates from any other balancer are dropped.
                    return;
                }
            case 1:
                ChildHelper childHelper = (ChildHelper) this.helper;
                // The picker is wrapped before being passed to the child helper.
                childHelper.updateState(channelState, new WrappedPicker(subchannelPicker, 1));
                return;
            default:
                SubchannelEntry subchannelEntry = (SubchannelEntry) this.helper;
                // A shut-down entry keeps its state; otherwise the new state and picker are stored
                // and the owning balancer is scheduled unless it already is.
                if (subchannelEntry.state != ChannelState.SHUTDOWN) {
                    subchannelEntry.state = channelState;
                    subchannelEntry.picker = subchannelPicker;
                    MultiChildBalancer ownerRef = subchannelEntry.owner;
                    if (!ownerRef.scheduled) {
                        ownerRef.schedule();
                    }
                }
                // An IDLE update reconnects the subchannel at once unless the owner is scheduled,
                // even for a shut-down entry.
                if (channelState == ChannelState.IDLE) {
                    SubchannelEntry subchannelEntry2 = (SubchannelEntry) this.owner;
                    if (!subchannelEntry2.owner.scheduled) {
                        subchannelEntry2.subchannel.connect();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // unnamed.PickerBase
    public final LbConfig getConfig() {
        switch (this.kind) {
            case 0:
                return ((ChildPolicy) this.owner).config;
            case 1:
                return (ChildHelper) this.helper;
            default:
                return ((SubchannelEntry) this.helper).owner.config;
        }
    }
}
