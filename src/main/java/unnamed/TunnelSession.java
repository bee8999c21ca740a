/*
 * A named session that holds objects various steps attach to it and relays bundles to a
 * replaceable consumer. send forwards a copied bundle tagged with a message id. release clears the
 * consumer, so later sends are dropped.
 */
package unnamed;

import android.os.Bundle;

/**
 * A session a relay sends to. As the analytics connector's listener, send hands a message (its id and
 * bundle) to the consumer set for it.
 */
public class TunnelSession {
    public final String name;
    public final int kind;
    public volatile BundleConsumer consumer;
    /** As the SSH TLS step's settings: the SSLSocketFactory and the TLS version to enable. */
    public Object sslFactory;
    public Object protocol;
    /** The session's coroutine scope and the connection whose channel it owns. */
    public SessionScope coroutineScope = new SessionScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    public ChannelOwner connectionManager;
    /** As Crashlytics' start-up step: the controller whose cached reports are sent. */
    public Object controller;

    public TunnelSession(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    /** Hands the bundle, with its message id under "id", to the consumer; dropped when none is set. */
    public void send(Bundle bundle, int id) {
        // Reads the volatile field once, so a concurrent release cannot null it between the check
        // and the call.
        BundleConsumer target = consumer;
        if (target != null) {
            // Copies the bundle so adding the id leaves the caller's bundle untouched; e.g.
            // send(b, 7) delivers b's entries plus id 7.
            Bundle message = new Bundle(bundle);
            message.putInt("id", id);
            target.accept(message);
        }
    }

    /** Drops the consumer: nothing more is handed on. */
    public void release() {
        consumer = null;
    }

    /** A connection and the channel it owns. */
    public static final class ChannelOwner {
        public final java.nio.channels.Channel channel;

        public ChannelOwner(java.nio.channels.Channel channel) {
            this.channel = channel;
        }
    }
}
