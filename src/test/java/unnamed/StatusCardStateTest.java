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
        StatusUiState start = new StatusUiState("", 0, "10.0.0.2", "42", "3", true);

        StatusUiState off = (StatusUiState) new SwitchDispatcher(11, ConnectionState.Disconnected).invoke(start);
        assertEquals("Desconectado", off.label);
        assertEquals(0xFFFF0000, off.color);
        assertEquals("10.0.0.2", off.localIp);
        assertTrue(off.loading);

        StatusUiState on = (StatusUiState) new SwitchDispatcher(11, ConnectionState.Connected).invoke(start);
        assertEquals("Conectado", on.label);
        assertEquals(0xFF00FF00, on.color);

        StatusUiState auth = (StatusUiState) new SwitchDispatcher(11, ConnectionState.Auth).invoke(start);
        assertEquals("Autenticando", auth.label);
        assertEquals(0xFFFFFF00, auth.color);
    }
}
