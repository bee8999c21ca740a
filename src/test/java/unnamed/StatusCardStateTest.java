/*
 * Runs SwitchDispatcher kind 11 for three connection states on the same starting LogEntry. For
 * each result it checks the label and colour fields. In the disconnected case it also checks that
 * fields unrelated to the state keep their starting values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The status card for a VPN state (SwitchDispatcher kind 11, as MainViewModel2 launches it with the state it is
 * given): the state's label, green when connected, red when disconnected, yellow otherwise; the rest is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusCardStateTest {
    @Test
    public void eachStateShowsItsLabelInItsColour() {
        // start is passed to all three calls, so each result comes from the same input rather than
        // from the previous result.
        LogEntry start = new LogEntry("", 0, "WIFI", "10.0.0.2", "42", true);

        LogEntry off = (LogEntry) new SwitchDispatcher(11, ConnectionState.Disconnected).invoke(start);
        assertEquals("Desconectado", off.vpnStateText);
        assertEquals(0xFFFF0000, off.vpnStateColor);
        // The local IP and the final flag given to start come through the update unchanged.
        assertEquals("10.0.0.2", off.localIpAddress);
        assertTrue(off.isCheckingAppUpdate);

        LogEntry on = (LogEntry) new SwitchDispatcher(11, ConnectionState.Connected).invoke(start);
        assertEquals("Conectado", on.vpnStateText);
        assertEquals(0xFF00FF00, on.vpnStateColor);

        // Auth is neither connected nor disconnected, so it gets the third colour.
        LogEntry auth = (LogEntry) new SwitchDispatcher(11, ConnectionState.Auth).invoke(start);
        assertEquals("Autenticando", auth.vpnStateText);
        assertEquals(0xFFFFFF00, auth.vpnStateColor);
    }
}
