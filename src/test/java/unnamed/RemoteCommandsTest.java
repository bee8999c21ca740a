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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/** Each kind of remote command, as CommandHandler.dispatchCommand gets it (the container's handler, its executor). */
@RunWith(RobolectricTestRunner.class)
public class RemoteCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CommandHandler handler = KoinHolder.container().get(CommandHandler.class);

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void categoryUpdateStoresTheConfigServersCategories() throws Exception {
        MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, "127.0.0.1:50079");
        ManagedChannelProvider inProcess = new ManagedChannelProvider() {
            @Override protected boolean isAvailable() { return true; }
            @Override protected int priority() { return 10; }
            @Override protected ManagedChannelBuilder<?> builderForAddress(String name, int port) { return builderForTarget(name + ":" + port); }
            @Override protected ManagedChannelBuilder<?> builderForTarget(String target) { return InProcessChannelBuilder.forName(target); }
            @Override protected Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes() { return Collections.emptyList(); }
        };
        ManagedChannelRegistry.getDefaultRegistry().register(inProcess);
        Server server = InProcessServerBuilder.forName("127.0.0.1:50079").directExecutor()
                .addService(ConfigServerStandIn.fromFile(Paths.get(getClass().getResource("/config_server.json").toURI())))
                .build().start();
        try {
            handler.dispatchCommand("categoryupdate");
            ProfileStore categories = KoinHolder.container().get(ProfileStore.class);
            await(() -> categories.categories().size() == 2);
            assertEquals("SSH", categories.categories().get(1).name);
            assertEquals("#4CAF50", categories.categories().get(1).color);
        } finally {
            server.shutdownNow();
            ManagedChannelRegistry.getDefaultRegistry().deregister(inProcess);
        }
    }

    @Test
    public void cdnUpdateRepublishesTheStoredConfigs() throws Exception {
        ConfigRepository repository = KoinHolder.container().get(ConfigRepository.class);
        ((ConfigStoreImpl) repository.preferences).save(Collections.singletonList(new StoredConfig(4, "new", null, "1", "{}")));
        handler.dispatchCommand("CDNUPDATE");
        await(() -> ((ConfigSnapshot) repository.snapshotState.getValue()).storedItems.size() == 1);
    }

    @Test
    public void appConfigUpdateReadsTheCdnListAgain() throws Exception {
        SettingsStoreImpl settings = KoinHolder.container().get(SettingsStoreImpl.class);
        assertEquals(0, settings.loadServers(false).size());
        MMKV.defaultMMKV().putString(SettingsStoreImpl.KEY, "[\"cdn.example.test\"]");
        handler.dispatchCommand("APPCONFIGUPDATE");
        await(() -> settings.loadServers(false).size() == 1);
    }

    @Test
    public void startVpnStartsTheSelectedConfigsService() throws Exception {
        ConfigRepository repository = KoinHolder.container().get(ConfigRepository.class);
        ((ConfigStoreImpl) repository.preferences).save(Collections.singletonList(new StoredConfig(7, "Xray", null, "1",
                "{\"mode\":\"V2RAY\",\"uuid\":\"11111111-2222-3333-4444-555555555555\"}")));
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
        handler.dispatchCommand("RECONNECTVPN");
        await(() -> lastCommand().equals("RESTART_REQUESTED"));
        handler.dispatchCommand("STOPVPN");
        await(() -> lastCommand().equals("STOP_REQUESTED"));
    }

    @Test
    public void restartVpnRestartsTheRunningVpnService() throws Exception {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, XrayVpnService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        handler.dispatchCommand("RESTARTVPN");
        await(() -> {
            Intent started = shadowOf(app).peekNextStartedService();
            return started != null && ServiceAction.Restart.getAction().equals(started.getAction());
        });
    }

    private String lastCommand() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.isEmpty() ? "" : String.valueOf(sent.get(sent.size() - 1).getStringExtra("key"));
    }
}
