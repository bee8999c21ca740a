/*
 * Starts the real application under Robolectric and checks what its start leaves behind: MMKV
 * ready, and a container that resolves the application, every module's components, the
 * config-update command and the timeout notifier. A gRPC channel provider is registered before
 * each test and removed after it. It turns every channel the app builds into an in-process one and
 * records the channel's target. Tests can therefore assert which address the app used and serve a
 * config service in the same process under that address.
 */
package com.quatanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.tencent.mmkv.MMKV;

import io.grpc.ManagedChannelBuilder;
import io.grpc.ManagedChannelProvider;
import io.grpc.ManagedChannelRegistry;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;

import java.net.SocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppModules;
import unnamed.CommandHandler;
import unnamed.ConfigServerStandIn;
import unnamed.RemoteCommand;
import unnamed.StoredConfig;
import unnamed.TaskLogUtil;
import unnamed.ConfigServerSettings;
import unnamed.ConfigServiceGrpc;
import unnamed.Container;
import unnamed.DefinitionFactory;
import unnamed.DefinitionKind;
import unnamed.DefinitionModule;
import unnamed.KoinHolder;
import unnamed.NetworkProbe;
import unnamed.TickHandle;
import unnamed.TimeoutNotifier;
import unnamed.TimeoutSetting;

/** The start job: the manifest's application starts MMKV and the container, which hands out the app's components. */
@RunWith(RobolectricTestRunner.class)
public class DtApplicationTest {
    /** The channel targets the app asked for (the channels are in-process ones). */
    private final List<String> targets = new ArrayList<>();
    /**
     * Shares the test's targets list, so every channel target the app asks for is appended there.
     */
    private final ManagedChannelProvider transport = new InProcessTransport(targets);

    @Before
    public void registerTransport() {
        // Registered before the application builds any channel in the test body.
        ManagedChannelRegistry.getDefaultRegistry().register(transport);
    }

    @After
    public void deregisterTransport() {
        // Removed after each test so that a provider bound to one test's list never records the
        // next test's channels.
        ManagedChannelRegistry.getDefaultRegistry().deregister(transport);
    }

    @Test
    public void startsMmkvAndTheContainerWithTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(DtApplication.class, app.getClass());
        // Shows that the application's start initialised MMKV before any test code ran.
        assertFalse(MMKV.defaultMMKV() == null);
        Container container = KoinHolder.container();
        // The same application instance is bound both as Application and as Context.
        assertSame(app, container.get(Application.class));
        assertSame(app, container.get(Context.class));
    }

    /**
     * Every component of every module the app loads resolves from the started container: a singleton is built once,
     * a factory on every resolve; the config server's channel goes where the setting points.
     */
    @Test
    public void everyModuleComponentResolves() {
        // Written before anything is resolved, so the component that opens the config server's
        // channel sees this address.
        MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, "127.0.0.1:50077");
        Container container = KoinHolder.container();
        // Each of the six modules must declare at least one definition, and each definition is
        // resolved by the Java class of its primaryType.
        assertEquals(6, AppModules.modules.size());
        for (DefinitionModule module : AppModules.modules) {
            assertFalse(module.mappings.isEmpty());
            for (DefinitionFactory factory : module.mappings.values()) {
                Class<?> type = JvmClassMappingKt.getJavaClass(factory.definition.primaryType);
                Object first = container.get(type);
                assertTrue(type.getName(), type.isInstance(first));
                // A singleton must come back as the same instance on a second get, and any other
                // kind as a new one. The type name is the assertion message, so a failure names
                // the component.
                if (factory.definition.kind == DefinitionKind.Singleton) {
                    assertSame(type.getName(), first, container.get(type));
                } else {
                    assertNotSame(type.getName(), first, container.get(type));
                }
            }
        }
        // Exactly one channel was built across all modules, even though every component was
        // fetched twice, and it aimed at the stored address.
        assertEquals(Collections.singletonList("127.0.0.1:50077"), targets);
    }

    /**
     * The remote ConfigUpdate command of the container's CommandHandler stores the configs of the config server the
     * setting points at (the stand-in server, in-process).
     */
    @Test
    public void configUpdateCommandStoresTheConfiguredServersConfigs() throws Exception {
        // The in-process server is named by the same string the channel's target will carry, which
        // is how the app's channel reaches it. Its port differs from the previous test's.
        String address = "127.0.0.1:50078";
        MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, address);
        // directExecutor runs calls on the calling thread. The service answers from
        // config_server.json on the test classpath.
        Server server = InProcessServerBuilder.forName(address).directExecutor()
                .addService(ConfigServerStandIn.fromFile(Paths.get(getClass().getResource("/config_server.json").toURI())))
                .build().start();
        try {
            CommandHandler handler = KoinHolder.container().get(CommandHandler.class);
            // The stored snapshot is read right after invoke returns, so the action must have
            // saved the configs by then.
            handler.getActionsByCommand().get(RemoteCommand.ConfigUpdate).invoke();
            List<StoredConfig> saved = handler.getAppStore().configs.loadSnapshot(true).items;
            // Seven configs are kept in the resource's order. The fourth is the DNSTT one, and its
            // name server must survive the conversion to a model.
            assertEquals(7, saved.size());
            assertEquals("SSH DNSTT", saved.get(3).getName());
            assertEquals("t.example.test", TaskLogUtil.toModel(saved.get(3)).getConfig().getDnsttNameServer());
            assertEquals(Collections.singletonList(address), targets);
        } finally {
            // In finally, so the in-process name is freed even when an assertion fails.
            server.shutdownNow();
        }
    }

    /**
     * The container's TimeoutNotifier: a finished timeout of the pending probe adds 300 seconds, cancels the probe's
     * tick and posts the expired-time notice; a stale probe changes nothing.
     */
    @Test
    public void timeoutNotifierHandlesOnlyThePendingProbe() {
        Application app = RuntimeEnvironment.getApplication();
        TimeoutNotifier notifier = KoinHolder.container().get(TimeoutNotifier.class);
        // Starting at 100 seconds, a handled timeout must leave 100 + 300 = 400.
        MMKV.defaultMMKV().putInt(TimeoutSetting.ADS_SECONDS, 100);
        NetworkProbe probe = new NetworkProbe(app);
        CompletableFuture<Object> tick = new CompletableFuture<>();
        // Wraps a future the test can inspect; the notifier cancels the probe's tick through this
        // handle.
        probe.setHandle(new TickHandle(tick));
        notifier.setPending(probe);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // A freshly built probe for the same app does not count as the pending one.
        notifier.onTimeoutFinished(new NetworkProbe(app));
        assertEquals(100, MMKV.defaultMMKV().getInt(TimeoutSetting.ADS_SECONDS, 0));
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());

        // The pending probe itself: the seconds go to 400, the tick future is cancelled, pending
        // is cleared, and one notification is posted.
        notifier.onTimeoutFinished(probe);
        assertEquals(400, MMKV.defaultMMKV().getInt(TimeoutSetting.ADS_SECONDS, 0));
        assertTrue(tick.isCancelled());
        assertNull(notifier.getPending());
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    /** Put before the network transport: channels are in-process ones, and their targets are kept. */
    private static final class InProcessTransport extends ManagedChannelProvider {
        private final List<String> targets;

        InProcessTransport(List<String> targets) {
            this.targets = targets;
        }

        @Override
        protected boolean isAvailable() {
            return true;
        }

        @Override
        protected int priority() {
            // The registry uses the available provider with the highest priority, so this one is
            // chosen unless another reports more than 10.
            return 10;
        }

        @Override
        protected ManagedChannelBuilder<?> builderForAddress(String name, int port) {
            return builderForTarget(name + ":" + port);
        }

        @Override
        protected ManagedChannelBuilder<?> builderForTarget(String target) {
            targets.add(target);
            // The target string becomes the in-process name, matching a server started under the
            // same address.
            return InProcessChannelBuilder.forName(target);
        }

        @Override
        protected Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes() {
            // Reports no socket address types; these channels are only reached through target
            // strings.
            return Collections.emptyList();
        }
    }
}
