/*
 * Drives LogBuffer through a listener: two logged lines, one formatted from its arguments, show up
 * in snapshot and notify twice. Overflowing the limit keeps only the newest
 * MemoryStore.MAX_ENTRIES lines, and clear empties both the snapshot and the last list sent to the
 * listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The connection log through LogBuffer: add (with and without arguments), the limit, clear. */
public class LogBufferTest {
    private static List<String> messages(List<?> records) {
        List<String> out = new ArrayList<>();
        for (Object r : records) {
            out.add(((LogRecord) r).message);
        }
        return out;
    }

    @Test
    public void addsFormatsKeepsTheNewestAndClears() {
        LogBuffer log = new LogBuffer();
        // A fresh LogBuffer still sees lines other code logged, so clearing first makes the counts
        // below start from empty.
        log.clear();
        List<List<LogRecord>> seen = new ArrayList<>();
        // Each change hands the listener the current list of records, so seen.size() counts
        // notifications and its last element is the latest state.
        LogListener listener = seen::add;
        log.addListener(listener);
        try {
            log.log("Progresso: 100%");
            // The arguments are applied as a format, so %s with 42 becomes Ping: 42ms.
            log.log("Ping: %sms", 42);
            assertEquals(List.of("Progresso: 100%", "Ping: 42ms"), messages(log.snapshot()));
            assertEquals(2, seen.size());

            for (int i = 0; i < MemoryStore.MAX_ENTRIES + 5; i++) {
                log.log("line " + i);
            }
            List<String> kept = messages(log.snapshot());
            assertEquals(MemoryStore.MAX_ENTRIES, kept.size());
            assertEquals("line 5", kept.get(0));
            assertEquals("line " + (MemoryStore.MAX_ENTRIES + 4), kept.get(kept.size() - 1));

            log.clear();
            assertTrue(log.snapshot().isEmpty());
            assertTrue(seen.get(seen.size() - 1).isEmpty());
        } finally {
            // Removing the listener in finally stops it from collecting lines logged by later
            // tests.
            log.removeListener(listener);
        }
    }
}
