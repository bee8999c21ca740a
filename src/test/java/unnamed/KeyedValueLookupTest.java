/*
 * Checks KeyedValueLookup.resolve over a list of ConfigEntry pairs: a key listed twice yields its
 * later value, and a key whose entry holds null, or which has no entry at all, yields the
 * request's default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The config lookup the screens' colours and settings are read through (DefaultScope.resolve). */
public class KeyedValueLookupTest {
    @Test
    public void laterEntryWinsAndMissingOrNullGivesDefault() {
        KeyedValueLookup lookup = new KeyedValueLookup(Arrays.asList(
                new ConfigEntry("textColor", "#111111"),
                new ConfigEntry("cardColor", null),
                new ConfigEntry("textColor", "#222222")));

        // textColor appears twice, so the last value, #222222, wins over #111111.
        assertEquals("#222222", lookup.resolve(new ConfigRequest("textColor", "#FFFFFF")));
        assertEquals("#000000", lookup.resolve(new ConfigRequest("cardColor", "#000000")));
        assertEquals("#ABCDEF", lookup.resolve(new ConfigRequest("iconColor", "#ABCDEF")));
    }
}
