package unnamed;

public interface Clock {

    /**
     * Probes for java.time at runtime so older platforms still get a working clock.
     */
    static Clock create() {
        try {
            Class.forName("java.time.Instant");
            return new SelectorFactory(4);
        } catch (ClassNotFoundException ignored) {
            // java.time is unavailable; use the fallback below.
        }

        return new TypedFactory(6);
    }

    Clock INSTANCE = create();

    long nowMillis();

    /** The time in nanoseconds (gRPC's TimeProvider.currentTimeNanos, which TypedFactory answers). */
    default long nowNanos() {
        return java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(nowMillis());
    }

    /** The time now (Firebase Sessions' Time, read by SessionSettingsRepository). */
    default ClockTime now() {
        return new ClockTime(nowMillis());
    }
}
