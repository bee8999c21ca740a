/*
 * Handles two transport events for a subchannel, selected by taskType: 0 for a transport that
 * became ready, any other value for one that terminated. On ready, a subchannel already shutting
 * down shuts the new transport down. Otherwise, if the transport is still the pending one, it
 * becomes active, the subchannel moves to READY, and connection and ready metrics are recorded
 * with target, address, remote and security labels. On termination the transport is removed from
 * the subchannel's set, and a subchannel in SHUTDOWN with no transports left queues a
 * SubchannelTask of kind 2.
 */
package unnamed;

import io.grpc.SecurityLevel;

public final class TransportRunnable implements Runnable {

    public final int taskType;
    public final TransportEventHandler target;

    public TransportRunnable(TransportEventHandler handler, int i) {
        this.taskType = i;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    // the transport became ready
                    TransportEventHandler handler = this.target;
                    TransportSubchannel subchannel = (TransportSubchannel) handler.subchannel;
                    // The reconnect policy is cleared on every ready event, before either branch.
                    subchannel.reconnectPolicy = null;
                    if (subchannel.shutdownReason != null) {
                        // A subchannel being shut down must have no active transport, and the
                        // newly ready one is shut down with the stored reason.
                        Checks.checkState("Unexpected non-null activeTransport", subchannel.activeTransport == null);
                        TransportEventHandler current = this.target;
                        ((ConnectionTransport) current.transport).shutdown(((TransportSubchannel) current.subchannel).shutdownReason);
                    } else {
                        ConnectionTransport pending = subchannel.pendingTransport;
                        ConnectionTransport transport = (ConnectionTransport) handler.transport;
                        // A ready transport that is not the current pendingTransport is left
                        // untouched here.
                        if (pending == transport) {
                            subchannel.activeTransport = transport;
                            TransportSubchannel readySubchannel = (TransportSubchannel) this.target.subchannel;
                            readySubchannel.pendingTransport = null;
                            readySubchannel.addressIndex.currentAttributes();
                            TransportSubchannel.gotoState((TransportSubchannel) this.target.subchannel, ChannelState.READY);
                            TransportEventHandler handler1 = this.target;
                            TransportSubchannel subchannel1 = (TransportSubchannel) handler1.subchannel;
                            ChannelMetrics metrics = subchannel1.metrics;
                            String authority = subchannel1.authority;
                            String addressText = TransportEventHandler.addressText(handler1, subchannel1.addressIndex.currentAttributes());
                            AttributeSet attributes = ((TransportSubchannel) this.target.subchannel).addressIndex.currentAttributes();
                            AttributeKey remoteKey = TransportAttrs.remoteAddressKey;
                            String remote = (String) attributes.entries.get(remoteKey);
                            // A missing remote address is recorded as an empty string, so neither
                            // label array holds null.
                            if (remote == null) {
                                remote = "";
                            }
                            // readyLabels holds security, address and remote in that order, while
                            // connectionLabels holds only address and remote.
                            Object[] readyLabels = new Object[3];
                            TransportEventHandler handler2 = this.target;
                            AttributeSet attributes2 = ((TransportSubchannel) handler2.subchannel).addressIndex.currentAttributes();
                            AttributeKey securityKey = SecurityAttrs.securityKey;
                            readyLabels[0] = TransportEventHandler.securityText(handler2, (SecurityLevel) attributes2.entries.get(securityKey));
                            MetricRecorder recorder = metrics.recorder;
                            MetricDescriptor connectionMetric = ChannelMetrics.connectionMetric;
                            LabelList targetLabels = ImmutableLists.of(authority);
                            Object[] connectionLabels = {addressText, remote};
                            readyLabels[1] = addressText;
                            readyLabels[2] = remote;
                            // Each label array is checked for null elements before it is wrapped
                            // into a list.
                            ArrayChecks.checkElementsNotNull(2, connectionLabels);
                            // Records the connection metric with the authority as the only target
                            // label.
                            recorder.record(connectionMetric, targetLabels, ImmutableLists.fromArray(2, connectionLabels));
                            MetricRecorder recorder2 = metrics.recorder;
                            MetricDescriptor readyMetric = ChannelMetrics.readyMetric;
                            LabelList targetLabels2 = ImmutableLists.of(authority);
                            ArrayChecks.checkElementsNotNull(3, readyLabels);
                            // Adds 1 to the ready metric with the same target label and all three
                            // labels.
                            recorder2.add(readyMetric, 1L, targetLabels2, ImmutableLists.fromArray(3, readyLabels));
                        }
                    }
                    return;
                }
            default:
                {
                    // the transport terminated
                    TransportEventHandler handler = this.target;
                    ((TransportSubchannel) handler.subchannel).transports.remove((ConnectionTransport) handler.transport);
                    // Only the last transport of a shut-down subchannel triggers the follow-up
                    // task, and a termination while the subchannel is still active only shrinks
                    // the set.
                    if (((TransportSubchannel) this.target.subchannel).stateInfo.state == ChannelState.SHUTDOWN
                            && ((TransportSubchannel) this.target.subchannel).transports.isEmpty()) {
                        TransportSubchannel subchannel = (TransportSubchannel) this.target.subchannel;
                        // The follow-up is queued on the subchannel's executor rather than run
                        // inline.
                        subchannel.executor.execute(new SubchannelTask(subchannel, 2));
                    }
                    return;
                }
        }
    }
}
