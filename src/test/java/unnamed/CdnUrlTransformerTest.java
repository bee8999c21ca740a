/*
 * Unit tests pass templates to CdnUrlTransformer.transform with one fixed CdnSettings: a fallback
 * host and three entries with ids 1 to 3, one named "cloud" and two named "edge". They compare the
 * exact output. A placeholder that picks a single host becomes that host. One that picks several
 * becomes a bracketed rotate or random list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** CdnUrlTransformer: CDN placeholders in a template expanded against the config's CDN list. */
public class CdnUrlTransformerTest {
    private final CdnUrlTransformer transformer = new CdnUrlTransformer();
    /**
     * CdnEntry takes id, name and host in that order. List order matters, since [cdn] takes the
     * first entry.
     */
    private final CdnSettings settings = new CdnSettings("fallback.example", Arrays.asList(
            new CdnEntry("1", "cloud", "a.example"),
            new CdnEntry("2", "edge", "b.example"),
            new CdnEntry("3", "edge", "c.example")));

    @Test
    public void cdnTakesTheFirstEntry() {
        assertEquals("ws://a.example/path", transformer.transform("ws://[cdn]/path", settings));
    }

    @Test
    public void rotateAndRandomListEveryEntry() {
        assertEquals("[rotate=a.example,b.example,c.example] [random=a.example,b.example,c.example]",
                transformer.transform("[cdn_rotate] [cdn_random]", settings));
    }

    @Test
    public void cdnIdSelectsByIdAndSeveralBecomeARotateTag() {
        assertEquals("c.example", transformer.transform("[cdn_id=3]", settings));
        // The ids 3 and 1 come out as c.example then a.example, in the order written, and the
        // repeated 3 appears only once.
        assertEquals("[rotate=c.example,a.example]", transformer.transform("[cdn_id=3; 1,3]", settings));
    }

    @Test
    public void cdnNameSelectsEveryEntryOfThatName() {
        assertEquals("host=[rotate=b.example,c.example]", transformer.transform("host=[cdn_name=edge]", settings));
    }

    @Test
    public void unknownIdFallsBack() {
        // Id 9 matches no entry, so the whole placeholder is replaced by the settings' fallback
        // host.
        assertEquals("fallback.example", transformer.transform("[cdn_id=9]", settings));
    }
}
