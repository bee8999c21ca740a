/*
 * Reacts to connectivity changes of one subchannel inside a pick-first balancer, which tries
 * address groups in order and keeps a single ready connection. Updates are ignored unless this
 * subchannel is still the one mapped to its first address and the state is not SHUTDOWN. A ready
 * subchannel wins: all the others are shut down and pending tasks are cancelled. A failure moves
 * the address index on and starts the next attempt or a backoff; once every subchannel has tried,
 * the balancer reports TRANSIENT_FAILURE and asks its callbacks to refresh at intervals.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SubchannelStateListener implements StateListener {
    public final PickFirstBalancer helper;
    public final SubchannelData subchannel;

    public SubchannelStateListener(PickFirstBalancer helper, SubchannelData subchannel) {
        this.helper = helper;
        this.subchannel = subchannel;
    }

    @Override
    public final void onStateChange(StateInfo stateInfo) {
        PickFirstBalancer pickFirstLeafAddressGroup = this.helper;

        LocationCallbacks callbacks = pickFirstLeafAddressGroup.callbacks;
        AddressIndex addressIndex = pickFirstLeafAddressGroup.addressIndex;
        ChannelState newState = stateInfo.state;
        HashMap subchannels = pickFirstLeafAddressGroup.subchannels;
        SubchannelData data = this.subchannel;
        AppUtils channel = data.subchannel;
        // Subchannels are keyed by the first address of their group, so a mismatch means this
        // listener belongs to a replaced subchannel.
        if (data == subchannels.get((SocketAddress) channel.getAddressGroup().addresses.get(0)) && newState != ChannelState.SHUTDOWN) {
            ChannelState ready = ChannelState.READY;
            ChannelState idle = ChannelState.IDLE;
            // Losing a ready connection, going from READY to IDLE, asks the callbacks to refresh.
            if (newState == idle && data.state == ready) {
                callbacks.refresh();
            }

            SubchannelData.updateState(data, newState);
            ChannelState rawState = pickFirstLeafAddressGroup.rawState;
            ChannelState connecting = ChannelState.CONNECTING;
            ChannelState failure = ChannelState.TRANSIENT_FAILURE;
            // While failure is being reported, a new CONNECTING is hidden so the picker keeps
            // showing the error, and IDLE reconnects at once.
            if (rawState == failure || pickFirstLeafAddressGroup.concludedState == failure) {
                if (newState == connecting) {
                    return;
                }

                if (newState == idle) {
                    pickFirstLeafAddressGroup.requestConnection();
                    return;
                }
            }

            int ordinal = newState.ordinal();
            // Ordinal 0 is handled as connecting: pickers get no result until a subchannel
            // settles.
            if (ordinal == 0) {
                pickFirstLeafAddressGroup.rawState = connecting;
                pickFirstLeafAddressGroup.updateBalancingState(connecting, new ConnectivityState(ConnectivityStatus.NO_RESULT));
                return;
            }
            // Ordinal 1 is handled as ready.
            if (ordinal == 1) {
                TypedHolder reconnectTask = pickFirstLeafAddressGroup.reconnectTask;
                if (reconnectTask != null) {
                    reconnectTask.cancel2();
                    pickFirstLeafAddressGroup.reconnectTask = null;
                }

                pickFirstLeafAddressGroup.reconnectPolicy = null;
                TypedHolder connectionTask = pickFirstLeafAddressGroup.connectionTask;
                if (connectionTask != null) {
                    connectionTask.cancel2();
                    pickFirstLeafAddressGroup.connectionTask = null;
                }

                // Every other subchannel is shut down before the map is cleared, so only this one
                // remains.
                for (SubchannelData other : (Collection<SubchannelData>) subchannels.values()) {
                    if (!other.subchannel.equals(channel)) {
                        other.subchannel.shutdown();
                    }
                }

                subchannels.clear();
                SubchannelData.updateState(data, ready);
                subchannels.put((SocketAddress) channel.getAddressGroup().addresses.get(0), data);
                // The index moves to this address, so a later failure advances from here.
                addressIndex.seekTo((SocketAddress) channel.getAddressGroup().addresses.get(0));
                pickFirstLeafAddressGroup.rawState = ready;
                pickFirstLeafAddressGroup.updateHealthCheckedState(data);
                return;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // Ordinal 3 is handled as idle: the next connection starts from the first
                    // address, and an IdlePicker is installed.
                    addressIndex.position = 0;
                    pickFirstLeafAddressGroup.rawState = idle;
                    pickFirstLeafAddressGroup.updateBalancingState(idle, new IdlePicker(pickFirstLeafAddressGroup, pickFirstLeafAddressGroup));
                    return;
                }
                ErrorReporter2.fail("Unsupported state:", newState);
                return;
            }

            // Failure path, ordinal 2: only the subchannel at the current index moves the index
            // on.
            if (addressIndex.isValid() && subchannels.get(addressIndex.getCurrentAddress()) == data) {
                // If a next address exists, the pending attempt task is cancelled and a connection
                // to that address is requested. If there is no next address and every group
                // already has a subchannel, the balancer backs off. Otherwise it restarts from
                // position 0.
                if (addressIndex.increment()) {
                    TypedHolder connectionTask = pickFirstLeafAddressGroup.connectionTask;
                    if (connectionTask != null) {
                        connectionTask.cancel2();
                        pickFirstLeafAddressGroup.connectionTask = null;
                    }

                    pickFirstLeafAddressGroup.requestConnection();
                } else if (subchannels.size() >= ((List) addressIndex.groups).size()) {
                    pickFirstLeafAddressGroup.scheduleBackoff();
                } else {
                    addressIndex.position = 0;
                    pickFirstLeafAddressGroup.requestConnection();
                }
            }

            // Report failure only once every subchannel has finished its connection attempt.
            if (subchannels.size() >= ((List) addressIndex.groups).size()) {
                Iterator iterator = subchannels.values().iterator();
                do {
                    if (!iterator.hasNext()) {
                        pickFirstLeafAddressGroup.rawState = failure;
                        pickFirstLeafAddressGroup.updateBalancingState(failure, new ConnectivityState(ConnectivityStatus.withError(stateInfo.status)));
                        // failureCount counts failure reports. Callbacks refresh on the first
                        // pass, and after that once every N reports for N groups. Example with 3
                        // groups after the first pass: reports 1 and 2 return here, and report 3
                        // resets the count and refreshes.
                        if (++pickFirstLeafAddressGroup.failureCount < ((List) addressIndex.groups).size() && !pickFirstLeafAddressGroup.firstPass) {
                            return;
                        }

                        pickFirstLeafAddressGroup.firstPass = false;
                        pickFirstLeafAddressGroup.failureCount = 0;
                        callbacks.refresh();
                        return;
                    }
                } while (((SubchannelData) iterator.next()).attempted);
            }
        }
    }
}
