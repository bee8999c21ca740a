/*
 * Reports the current time as milliseconds since the Unix epoch, reading java.time.Instant afresh
 * on every nowMillis call with nothing cached.
 */
package unnamed;

/** The clock Clock.create picks when java.time is present (kind 4): the time from java.time.Instant. */
public final class SelectorFactory implements Clock {
    public final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public long nowMillis() {
        return java.time.Instant.now().toEpochMilli();
    }
}
