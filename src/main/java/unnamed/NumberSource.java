/*
 * Draws random local port numbers from the current thread's random generator, so concurrent
 * callers do not contend for one generator.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/** A source of random local port numbers (Kotlin's Random.Default as TunnelConfig draws its local port). */
public final class NumberSource {
    public static final NumberSource DEFAULT = new NumberSource();

    /** A port in the dynamic range, 1024..65535. */
    public int nextValue() {
        // The upper bound is exclusive, so 65535 is the highest port returned.
        return ThreadLocalRandom.current().nextInt(1024, 65536);
    }
}
