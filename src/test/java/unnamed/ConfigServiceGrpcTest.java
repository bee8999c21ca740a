package unnamed;

import static org.junit.Assert.assertEquals;

import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** The config client (ConfigServiceGrpc's blocking stub) against the stand-in config server on an in-process channel. */
public class ConfigServiceGrpcTest {
    private Server server;
    private ManagedChannel channel;

    @After
    public void stop() {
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
        ServerInterceptor recordMethods = new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                    ServerCallHandler<Q, R> next) {
                called.add(call.getMethodDescriptor().getFullMethodName());
                return next.startCall(call, headers);
            }
        };
        String name = InProcessServerBuilder.generateName();
        server = InProcessServerBuilder.forName(name).directExecutor()
                .addService(ServerInterceptors.intercept(
                        ConfigServerStandIn.fromFile(Paths.get(getClass().getResource("/config_server.json").toURI())),
                        recordMethods))
                .build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        ConfigServiceGrpc.BlockingStub stub = ConfigServiceGrpc.newBlockingStub(new RpcChannel(channel));

        GetConfigsResponse configs = stub.getConfigs(GetConfigsRequest.getDefaultInstance());
        GetVersionResponse version = stub.getVersion(GetVersionRequest.getDefaultInstance());

        assertEquals(List.of("com.app.config.ConfigService/getConfigs", "com.app.config.ConfigService/getVersion"),
                called);
        assertEquals(6, configs.getConfigsList().size());
        ServerProfile dnstt = configs.getConfigsList().get(3);
        assertEquals(4, dnstt.getId());
        assertEquals("SSH DNSTT", dnstt.getName());
        assertEquals("SSH_DNSTT", dnstt.getMode());
        assertEquals(2, dnstt.getCategoryId());
        assertEquals(10022, dnstt.getServerPort());
        assertEquals("t.example.test", dnstt.getDnsttNameServer());
        assertEquals(List.of("127.0.0.1"), dnstt.getDnsServersList());
        assertEquals(true, configs.getConfigsList().get(1).getHyInsecure());
        assertEquals("4.7.0", version.getVersion());
    }
}
