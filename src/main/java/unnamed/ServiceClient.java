/*
 * Keeps a client's connection state, locks, request counter and scope sets in public fields that
 * callers read and write directly. Of these, only requestService's write to requested is taken
 * under stateLock here.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/** A Google Play services client's connection state, as its service connection updates it. */
public class ServiceClient {
    public final Object stateLock = new Object();
    public int state = 1;
    public boolean isUnbinding;
    public final Handler handler;
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Object brokerLock = new Object();
    public BrokerProxy brokerProxy;

    /** Told when binding to the service fails. */
    public FailureListener failureListener;
    /** The scopes the client asks for; requested is the last set asked for. */
    public final java.util.Set<Object> requiredScopes = new java.util.HashSet<>();
    public java.util.Set<Object> requested;

    public ServiceClient(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns the live set rather than a copy, so a caller that adds to it changes requiredScopes.
     */
    public java.util.Set<Object> scopes() {
        return requiredScopes;
    }

    /** Asks the bound service for the given scopes (the account accessor is not kept). */
    public void requestService(Object accountAccessor, java.util.Set<Object> scopes) {
        synchronized (stateLock) {
            // Copied so that later changes to the caller's set do not alter what was requested; an
            // empty set gives an empty request, and a null set throws NullPointerException.
            requested = new java.util.HashSet<>(scopes);
        }
    }
}
