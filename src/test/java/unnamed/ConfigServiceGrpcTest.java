/*
 * An integration test runs a Netty gRPC server on a free loopback port, serving
 * ConfigServerStandIn loaded from the config_server.json resource. The server is wrapped in an
 * interceptor that records each called method's full name. The test calls the server through
 * ConfigServiceGrpc's blocking stub, over a plaintext channel wrapped in RpcChannel. It checks the
 * order of the calls, the fields of the fourth returned profile and the version string. stop()
 * shuts both ends down after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.NettyServerBuilder;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** The config client (ConfigServiceGrpc's blocking stub) against the stand-in config server over TCP on loopback
 * (the channel builder the app's ConfigServerSettings uses, on the served Netty transport). */
public class ConfigServiceGrpcTest {
    /**
     * Fields rather than locals so stop() can shut them down even after a failed assertion; they
     * stay null if the test failed before creating them.
     */
    private Server server;
    private ManagedChannel channel;

    @After
    public void stop() {
        // shutdownNow cancels any call still in flight instead of waiting for it.
        if (channel != null) {
            channel.shutdownNow();
        }
        if (server != null) {
            server.shutdownNow();
        }
    }

    @Test
    public void blockingStubFetchesConfigsAndVersionFromTheServer() throws Exception {
        List<String> called = new ArrayList<>();
        // Records each call's full method name in arrival order, then passes the call on unchanged
        // through next.startCall.
        ServerInterceptor recordMethods = new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                    ServerCallHandler<Q, R> next) {
                called.add(call.getMethodDescriptor().getFullMethodName());
                return next.startCall(call, headers);
            }
        };
        // Port 0 lets the system pick a free port, which getPort returns below.
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
                .addService(ServerInterceptors.intercept(
                        ConfigServerStandIn.fromFile(Paths.get(getClass().getResource("/config_server.json").toURI())),
                        recordMethods))
                .build().start();
        // usePlaintext because the server is built without TLS.
        channel = ManagedChannelBuilder.forTarget("127.0.0.1:" + server.getPort()).usePlaintext().build();
        ConfigServiceGrpc.BlockingStub stub = ConfigServiceGrpc.newBlockingStub(new RpcChannel(channel));

        GetConfigsResponse configs = stub.getConfigs(GetConfigsRequest.getDefaultInstance());
        GetVersionResponse version = stub.getVersion(GetVersionRequest.getDefaultInstance());

        // List equality proves exactly these two calls arrived, in this order, and nothing else.
        assertEquals(List.of("com.app.config.ConfigService/getConfigs", "com.app.config.ConfigService/getVersion"),
                called);
        assertEquals(7, configs.getConfigsList().size());
        // Index 3 is the fourth profile, whose id in the resource is 4.
        ServerProfile dnstt = configs.getConfigsList().get(3);
        assertEquals(4, dnstt.getId());
        assertEquals("SSH DNSTT", dnstt.getName());
        assertEquals("SSH_DNSTT", dnstt.getMode());
        assertEquals(2, dnstt.getCategoryId());
        assertEquals(10022, dnstt.getServerPort());
        assertEquals("t.example.test", dnstt.getDnsttNameServer());
        assertEquals(List.of("127.0.0.1"), dnstt.getDnsServersList());
        // Index 1 is the profile with hyInsecure set.
        assertEquals(true, configs.getConfigsList().get(1).getHyInsecure());
        assertEquals("4.7.0", version.getVersion());
    }
}
