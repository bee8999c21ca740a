/*
 * Abstract base holding retry and hedging state: a lock object, a volatile call state, executors,
 * a scheduler, throttle and policy settings, and atomic counters. Subclasses supply commit,
 * attempt creation, readiness and hedging steps; the static pushbackHedging only forwards to the
 * instance method. Apart from state and the atomics, the fields are plain and carry no
 * synchronization of their own.
 */
package unnamed;

import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * gRPC RetriableStream (library copy): the state its sublisteners (TypedHolder) read and the steps they call. No
 * call of this app is retried, so nothing makes one.
 */
public abstract class RetryableCall {
    /**
     * Names of the gRPC metadata headers for the earlier attempt count and the retry pushback in
     * milliseconds.
     */
    public static final HeaderKey PREVIOUS_ATTEMPTS_KEY = new HeaderKey("grpc-previous-rpc-attempts");
    public static final HeaderKey PUSHBACK_KEY = new HeaderKey("grpc-retry-pushback-ms");
    /**
     * One Random shared by all calls; java.util.Random is thread-safe, though contended.
     */
    public static final Random RANDOM = new Random();
    public static final boolean JITTER = true;

    public final Object lock = new Object();
    /**
     * Volatile so readers outside the lock see the latest published state.
     */
    public volatile CallState state;
    public Executor listenerExecutor;
    public Executor callExecutor;
    public ScheduledExecutorService scheduler;
    public RetryThrottle throttle;
    public RetrySettings retrySettings;
    public HedgingPolicy hedgingPolicy;
    public boolean hedging;
    public long nextBackoffNanos;
    public FutureHolder scheduledRetry;
    public final GenericHolder closedInsight = new GenericHolder(null);
    /**
     * Atomic, so these counters and the flag can change without holding lock.
     */
    public final AtomicInteger inFlightAttempts = new AtomicInteger();
    public final AtomicInteger transparentRetries = new AtomicInteger();
    public final AtomicBoolean noMoreTransparentRetry = new AtomicBoolean();

    public abstract boolean isReady();

    public abstract CommitTask commit(Attempt attempt);

    public abstract void closeListener(CallStatus status, Progress progress, HeaderSet trailers);

    public abstract Attempt createAttempt(int previousAttempts, boolean transparent, boolean hedge);

    public abstract void freezeHedging();

    public abstract boolean hasPotentialHedging(CallState state);

    public abstract void pushbackHedging(Integer delayMillis);

    public static void pushbackHedging(RetryableCall call, Integer delayMillis) {
        call.pushbackHedging(delayMillis);
    }

    /** gRPC HedgingPolicy: the codes after which another hedge may still run. */
    public static final class HedgingPolicy {
        public Set<StatusCode> nonFatalCodes = Collections.emptySet();
    }
}
