/*
 * Sends each remote command text to the CommandHandler taken from the Koin container, then polls,
 * idling the main looper, until the effect appears. Effects include stored categories or configs,
 * CDN servers in SettingsStoreImpl, a started VPN service with its extras, a broadcast to the
 * running service, or error lines in the shared LogBuffer. Commands that need the config server
 * run inside withStandIn. It saves the server address, registers a gRPC channel provider that
 * redirects channels to an in-process server of that name, and serves the config_server.json test
 * resource.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alrevex.service.XrayVpnService;
import com.tencent.mmkv.MMKV;

import io.grpc.ManagedChannelBuilder;
import io.grpc.ManagedChannelProvider;
import io.grpc.ManagedChannelRegistry;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;

import java.net.SocketAddress;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/** Each kind of remote command, as CommandHandler.dispatchCommand gets it (the container's handler, its executor). */
@RunWith(RobolectricTestRunner.class)
public class RemoteCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the container, so commands run with the app's own dependencies and executor.
     */
    private final CommandHandler handler = KoinHolder.container().get(CommandHandler.class);

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each time so
     * work the handler posted there can finish; the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs [commands] against the stand-in serving the test data file, in-process at the setting's address. */
    private void withStandIn(ThrowingRunnable commands) throws Throwable {
        // The address must equal the in-process server's name below, since the provider turns host
        // and port back into that name.
        MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, "127.0.0.1:50079");
        ManagedChannelProvider inProcess = new ManagedChannelProvider() {
            @Override protected boolean isAvailable() { return true; }
            @Override protected int priority() { return 10; }
            @Override protected ManagedChannelBuilder<?> builderForAddress(String name, int port) { return builderForTarget(name + ":" + port); }
            @Override protected ManagedChannelBuilder<?> builderForTarget(String target) { return InProcessChannelBuilder.forName(target); }
            @Override protected Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes() { return Collections.emptyList(); }
        };
        // The default registry is process-wide, so the provider is deregistered in finally to keep
        // it from redirecting other tests' channels.
        ManagedChannelRegistry.getDefaultRegistry().register(inProcess);
        // ConfigServerStandIn answers from the JSON resource on the test classpath; directExecutor
        // runs calls without a separate executor.
        Server server = InProcessServerBuilder.forName("127.0.0.1:50079").directExecutor()
                .addService(ConfigServerStandIn.fromFile(Paths.get(getClass().getResource("/config_server.json").toURI())))
                .build().start();
        try {
            commands.run();
        } finally {
            server.shutdownNow();
            ManagedChannelRegistry.getDefaultRegistry().deregister(inProcess);
        }
    }

    @Test
    public void categoryUpdateStoresTheConfigServersCategories() throws Throwable {
        withStandIn(() -> {
            handler.dispatchCommand("categoryupdate");
            ProfileStore categories = KoinHolder.container().get(ProfileStore.class);
            // The command completes asynchronously, so the test waits until both categories are
            // stored before reading the second one.
            await(() -> categories.categories().size() == 2);
            assertEquals("SSH", categories.categories().get(1).name);
            assertEquals("#4CAF50", categories.categories().get(1).color);
        });
    }

    /**
     * CONFIGUPDATE's configs reach the page's list (the repository's published snapshot) without another read;
     * CDNUPDATE's search fetches the CDNs with them, which the start hands the service (vpn_cdns) and counts in the log.
     */
    @Test
    public void configAndCdnUpdatesReachThePageAndTheStart() throws Throwable {
        ConfigRepository repository = KoinHolder.container().get(ConfigRepository.class);
        SettingsStoreImpl settings = KoinHolder.container().get(SettingsStoreImpl.class);
        withStandIn(() -> {
            handler.dispatchCommand("CONFIGUPDATE");
            // The seven configs come from the JSON resource and are read from the repository's
            // published snapshot state, not from a fresh load.
            await(() -> ((ConfigSnapshot) repository.snapshotState.getValue()).storedItems.size() == 7);
            // No CDN servers exist before CDNUPDATE, so the three awaited next come from that
            // command.
            assertEquals(0, settings.loadServers(false).size());
            handler.dispatchCommand("CDNUPDATE");
            await(() -> settings.loadServers(false).size() == 3);
        });
        // Selecting config 1 and saving a UUID happen after the in-process server has stopped,
        // ahead of the start.
        repository.setConfigId(1);
        MMKV.defaultMMKV().putString(ProfileProvider.UUID, "0b1c2d3e-1111-2222-3333-444455556666");
        shadowOf(Looper.getMainLooper()).idle();
        // A null prepare result makes VpnService.prepare report permission as already granted, so
        // no consent screen is needed.
        ShadowVpnService.setPrepareResult(null);
        handler.dispatchCommand("STARTVPN");
        // peek leaves the intent queued, so the following get reads the same one.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(java.util.Arrays.asList("cdn1.example.test", "cdn2.example.test", "cdn3.example.test"),
                shadowOf(app).getNextStartedService().getStringArrayListExtra("vpn_cdns"));
        // A new LogBuffer sees the same entries; three CDNs are logged with two digits, as 03.
        assertTrue(new LogBuffer().snapshot().toString().contains("CDNs: 03"));
    }

    /** With the server down (CONFIGUPDATE) and for the texts the server has no call for, a command only logs its error. */
    @Test
    public void aCommandFailingOnTheServerLogsItsError() throws Exception {
        // Binding a port and closing it at once leaves a loopback address with nothing listening,
        // so CONFIGUPDATE's connection fails.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, "127.0.0.1:" + closed.getLocalPort());
        }
        // Formats the AppLabels.ERROR text with an empty argument; each failed command's log line
        // must begin with it.
        String label = ConfigStore.format(AppLabels.ERROR, "").text();
        LogBuffer log = new LogBuffer();
        log.clear();
        handler.dispatchCommand("CONFIGUPDATE");
        handler.dispatchCommand("APPTEXTUPDATE");
        // Two matching lines are awaited, one per command.
        await(() -> log.snapshot().stream().filter(line -> ((LogRecord) line).message.startsWith(label)).count() == 2);
    }

    @Test
    public void appConfigUpdateReadsTheCdnListAgain() throws Exception {
        SettingsStoreImpl settings = KoinHolder.container().get(SettingsStoreImpl.class);
        assertEquals(0, settings.loadServers(false).size());
        // The CDN list is stored as a JSON array under SettingsStoreImpl.KEY; the store held none
        // before, so one server shows the command read it again.
        MMKV.defaultMMKV().putString(SettingsStoreImpl.KEY, "[\"cdn.example.test\"]");
        handler.dispatchCommand("APPCONFIGUPDATE");
        await(() -> settings.loadServers(false).size() == 1);
    }

    @Test
    public void startVpnStartsTheSelectedConfigsService() throws Exception {
        ConfigRepository repository = KoinHolder.container().get(ConfigRepository.class);
        ((ConfigStoreImpl) repository.preferences).save(Collections.singletonList(new StoredConfig(7, "Xray", null, "1",
                "{\"mode\":\"V2RAY\",\"uuid\":\"11111111-2222-3333-4444-555555555555\"}")));
        // Id 7 matches the saved StoredConfig, whose JSON sets mode V2RAY, so the service awaited
        // is XrayVpnService.
        repository.setConfigId(7);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowVpnService.setPrepareResult(null);
        handler.dispatchCommand("STARTVPN");
        await(() -> {
            Intent started = shadowOf(app).peekNextStartedService();
            return started != null && XrayVpnService.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    public void reconnectAndStopAreSentToTheRunningService() throws Exception {
        // Each command is confirmed through the key extra of the last broadcast, in the order
        // sent.
        handler.dispatchCommand("RECONNECTVPN");
        await(() -> lastCommand().equals("RESTART_REQUESTED"));
        handler.dispatchCommand("STOPVPN");
        await(() -> lastCommand().equals("STOP_REQUESTED"));
    }

    @Test
    public void restartVpnRestartsTheRunningVpnService() throws Exception {
        // Robolectric's ActivityManager shadow reports XrayVpnService as running, so RESTARTVPN
        // finds a VPN service to restart.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, XrayVpnService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        handler.dispatchCommand("RESTARTVPN");
        await(() -> {
            Intent started = shadowOf(app).peekNextStartedService();
            // Matches on the restart action, so any other service start does not end the wait.
            return started != null && ServiceAction.Restart.getAction().equals(started.getAction());
        });
    }

    private String lastCommand() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Returns an empty string when nothing was broadcast, and the text null when the last
        // broadcast has no key extra, so await keeps polling instead of throwing.
        return sent.isEmpty() ? "" : String.valueOf(sent.get(sent.size() - 1).getStringExtra("key"));
    }
}
