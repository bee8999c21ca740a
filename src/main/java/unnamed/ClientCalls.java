/*
 * Static adapters to the gRPC stub library. The two blocking calls unwrap the local
 * MethodDescriptor to its descriptor field. The future and async calls take an already-created
 * ClientCall and forward it unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.StatusException;
import io.grpc.stub.StreamObserver;

/** io.grpc.stub.ClientCalls for the stub files' method descriptor (MethodDescriptor): calls go out on the real one. */
public class ClientCalls {
    protected ClientCalls() {
    }

    public static Object blockingUnaryCall(Channel channel, MethodDescriptor method, CallOptions callOptions,
            Object request) {
        // Blocks the calling thread until the single response arrives; a failure surfaces as the
        // stub library's unchecked StatusRuntimeException.
        return io.grpc.stub.ClientCalls.blockingUnaryCall(channel, method.descriptor, callOptions, request);
    }

    public static Object blockingV2UnaryCall(Channel channel, MethodDescriptor method, CallOptions callOptions,
            Object request) throws StatusException {
        // Unlike the call above, failures come back as the checked StatusException that this
        // method declares.
        return io.grpc.stub.ClientCalls.blockingV2UnaryCall(channel, method.descriptor, callOptions, request);
    }

    public static ListenableFuture futureUnaryCall(ClientCall call, Object request) {
        return io.grpc.stub.ClientCalls.futureUnaryCall(call, request);
    }

    public static void asyncUnaryCall(ClientCall call, Object request, StreamObserver responseObserver) {
        io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
    }
}
