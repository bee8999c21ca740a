/*
 * Collects a method's type, name, tracing flag and marshallers in public fields, then build turns
 * them into a gRPC descriptor wrapped in MethodDescriptor. Each build makes a fresh descriptor
 * from the fields as they are at that moment, so later field writes affect only later builds.
 */
package unnamed;

import io.grpc.MethodDescriptor.Marshaller;
import io.grpc.MethodDescriptor.MethodType;

/** io.grpc.MethodDescriptor.Builder with the fields the stub files write; build() makes the real descriptor. */
public class MethodDescriptorBuilder {
    public MethodType type;
    public String fullMethodName;
    public boolean sampledToLocalTracing;
    public Marshaller requestMarshaller;
    public Marshaller responseMarshaller;

    @SuppressWarnings("unchecked")
    protected final io.grpc.MethodDescriptor<Object, Object> real() {
        return io.grpc.MethodDescriptor.<Object, Object>newBuilder()
                .setType(type)
                .setFullMethodName(fullMethodName)
                .setSampledToLocalTracing(sampledToLocalTracing)
                .setRequestMarshaller(requestMarshaller)
                .setResponseMarshaller(responseMarshaller)
                .build();
    }

    public MethodDescriptor build() {
        return new MethodDescriptor(real());
    }
}
