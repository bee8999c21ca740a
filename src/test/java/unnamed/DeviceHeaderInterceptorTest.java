/*
 * A test sends a real unary call through an in-process gRPC server and checks the x-user-id,
 * x-device-id and x-app-version headers that DeviceHeaderInterceptor adds. The method descriptor
 * is built by hand, with DeviceIdMessage as both request and response. The server echoes the
 * request back, and a server interceptor stores the Metadata the call arrived with. On the client,
 * a ClientInterceptor wraps every new call in DeviceHeaderInterceptor, which gets its values from
 * the DeviceHeaders static fields set at the start. stop() shuts down the channel and the server
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

/** DeviceHeaderInterceptor on a real call through an in-process gRPC channel. */
public class DeviceHeaderInterceptorTest {
    /**
     * The echo service registers under this name, and the client's descriptor is built from it, so
     * the call routes to that service.
     */
    private static final String SERVICE = "com.app.appConfig.AppConfigService";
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
    public void callCarriesUserDeviceAndVersionHeaders() throws Exception {
        // Static fields shared across the process, set before any call so the header values match
        // the assertions at the end.
        DeviceHeaders.userId = "user-42";
        DeviceHeaders.deviceId = "device-7";
        MethodDescriptor<DeviceIdMessage, DeviceIdMessage> method =
                MethodDescriptor.<DeviceIdMessage, DeviceIdMessage>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, "getVersion"))
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(DeviceIdMessage.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(DeviceIdMessage.getDefaultInstance()))
                        .build();
        // An AtomicReference because the anonymous interceptor cannot assign a local variable.
        AtomicReference<Metadata> received = new AtomicReference<>();
        ServerServiceDefinition echo = ServerServiceDefinition.builder(SERVICE)
                .addMethod(method, ServerCalls.<DeviceIdMessage, DeviceIdMessage>asyncUnaryCall((request, observer) -> {
                    observer.onNext(request);
                    observer.onCompleted();
                }))
                .build();
        ServerInterceptor recordHeaders = new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                    ServerCallHandler<Q, R> next) {
                received.set(headers);
                return next.startCall(call, headers);
            }
        };
        // A generated unique name, so this server does not collide with any other in-process
        // server.
        String name = InProcessServerBuilder.generateName();
        // directExecutor on both sides runs the handlers on the calling thread, so the blocking
        // call completes without a thread pool.
        server = InProcessServerBuilder.forName(name).directExecutor()
                .addService(ServerInterceptors.intercept(echo, recordHeaders)).build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        Channel withHeaders = ClientInterceptors.intercept(channel, new ClientInterceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <Q, R> ClientCall<Q, R> interceptCall(MethodDescriptor<Q, R> m, CallOptions options, Channel next) {
                // A new DeviceHeaderInterceptor is made for every call, wrapping the delegate call
                // from next together with that call's options.
                return new DeviceHeaderInterceptor(next.newCall(m, options), options);
            }
        });

        DeviceIdMessage request = (DeviceIdMessage) DeviceIdMessage.newBuilder().setDeviceId("device-7").build();
        DeviceIdMessage reply = ClientCalls.blockingUnaryCall(withHeaders, method, CallOptions.DEFAULT, request);

        assertEquals("device-7", reply.getDeviceId());
        Metadata headers = received.get();
        // Headers are read back with the ASCII marshaller. Each one must equal the value set
        // above, and the version must be exactly "4.6.3".
        assertEquals("user-42", headers.get(Metadata.Key.of("x-user-id", Metadata.ASCII_STRING_MARSHALLER)));
        assertEquals("device-7", headers.get(Metadata.Key.of("x-device-id", Metadata.ASCII_STRING_MARSHALLER)));
        assertEquals("4.6.3", headers.get(Metadata.Key.of("x-app-version", Metadata.ASCII_STRING_MARSHALLER)));
    }
}
