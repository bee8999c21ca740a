/*
 * Builds the gRPC glue for a service with two unary calls: one sends a ListAppConfigRequest and
 * gets a ListAppConfigResponse, the other sends a UserIdMessage and gets a VersionResponse. Each
 * call's method descriptor is built on first use and cached in a volatile static field.
 * getServiceDescriptor groups both descriptors under SERVICE_NAME. bindService registers one
 * binding per call in a server definition, after checking that each full name belongs to this
 * service and is not already registered. The four stub types share the same cached descriptors and
 * differ only in how a caller waits for the response: a blocking return, a blocking return that
 * declares StatusException, a ListenableFuture, or a StreamObserver callback.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.StatusException;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub.StubFactory;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;

public final class AppConfigServiceGrpc {
    /**
     * These ids pick the call that a MethodHandlers instance serves. They must stay distinct and
     * match the 0 and 1 branches in MethodHandlers.invoke.
     */
    private static final int METHODID_GET_VERSION = 1;
    private static final int METHODID_LIST_APP_CONFIG = 0;
    /**
     * Every full method name is built from this prefix, and bindService compares each descriptor's
     * service name against it. Changing it alters the names the server must route on.
     */
    public static final String SERVICE_NAME = "com.app.appConfig.AppConfigService";
    /**
     * These caches are volatile so that a thread which reads a non-null value also sees the fully
     * built object, which the double-checked initializers below rely on.
     */
    private static volatile MethodDescriptor getGetVersionMethod;
    private static volatile MethodDescriptor getListAppConfigMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    private AppConfigServiceGrpc() {
    }

    /**
     * Registers ListAppConfig and then getVersion. Each goes into the builder's methods map, keyed
     * by full method name, and the finished definition is then built.
     */
    public static final ServerServiceDefinition bindService(AppConfigServiceImpl serviceImpl) {
        ServiceDescriptor serviceDescriptor = getServiceDescriptor();
        ServiceDefinitionBuilder serviceBuilder = new ServiceDefinitionBuilder(serviceDescriptor);
        MethodDescriptor methodDescriptor = getListAppConfigMethod();
        MethodHandlers methodHandlers = new MethodHandlers(serviceImpl, METHODID_LIST_APP_CONFIG);
        Checks.checkNotNull("method must not be null", methodDescriptor);
        MethodBinding methodBinding = new MethodBinding(methodDescriptor);
        // The builder's service name is read once here and reused for both method checks.
        String str = (String) serviceBuilder.serviceName;
        boolean equals = str.equals(methodDescriptor.serviceName);
        String str2 = methodDescriptor.fullMethodName;
        // For example, the full name "com.app.appConfig.AppConfigService/ListAppConfig" has a
        // service part equal to SERVICE_NAME, so this check passes. A descriptor belonging to
        // another service fails here, before anything is added to the map.
        Checks.checkArgument(equals, "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", str, str2);
        HashMap hashMap = (HashMap) serviceBuilder.methods;
        // This rejects a second registration under the same full name before the put, which keeps
        // one binding per name in the map.
        Checks.checkState(str2, "Method by same name already registered: %s", !hashMap.containsKey(str2));
        hashMap.put(str2, methodBinding);
        // The same check-and-put sequence runs for getVersion, reusing the service name and map
        // from the first registration.
        MethodDescriptor methodDescriptor2 = getGetVersionMethod();
        MethodHandlers methodHandlers2 = new MethodHandlers(serviceImpl, METHODID_GET_VERSION);
        Checks.checkNotNull("method must not be null", methodDescriptor2);
        MethodBinding methodBinding2 = new MethodBinding(methodDescriptor2);
        boolean equals2 = str.equals(methodDescriptor2.serviceName);
        String str3 = methodDescriptor2.fullMethodName;
        Checks.checkArgument(equals2, "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", str, str3);
        Checks.checkState(str3, "Method by same name already registered: %s", !hashMap.containsKey(str3));
        hashMap.put(str3, methodBinding2);
        return serviceBuilder.build();
    }

    /**
     * Uses double-checked locking, so the descriptor is built at most once even when several
     * threads call this method concurrently.
     */
    public static MethodDescriptor getGetVersionMethod() {
        MethodDescriptor methodDescriptor;
        // The volatile field is read once into a local, so the common path, where the descriptor
        // is already built, costs a single volatile read and takes no lock.
        MethodDescriptor methodDescriptor2 = getGetVersionMethod;
        if (methodDescriptor2 == null) {
            synchronized (AppConfigServiceGrpc.class) {
                // The field is read again under the lock because another thread may have built and
                // stored the descriptor while this thread was waiting.
                methodDescriptor = getGetVersionMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    // This yields "com.app.appConfig.AppConfigService/getVersion". The method part
                    // is sent exactly as written, including its lowercase first letter, and must
                    // match the server's name.
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVersion");
                    newBuilder.sampledToLocalTracing = true;
                    UserIdMessage defaultInstance = UserIdMessage.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ProtoLiteUtils.globalRegistry;
                    // The marshallers are created from the request and response default instances,
                    // so the message types set here decide what is written and parsed on the wire
                    // for this call.
                    newBuilder.requestMarshaller = new MessageMarshaller(defaultInstance);
                    VersionResponse defaultInstance2 = VersionResponse.getDefaultInstance();
                    newBuilder.responseMarshaller = new MessageMarshaller(defaultInstance2);
                    methodDescriptor = newBuilder.build();
                    // The descriptor is published only after build returns, so other threads never
                    // see a half-built value.
                    getGetVersionMethod = methodDescriptor;
                }
            }
            return methodDescriptor;
        }
        return methodDescriptor2;
    }

    /**
     * Follows the same lazy, locked, build-once pattern as getGetVersionMethod.
     */
    public static MethodDescriptor getListAppConfigMethod() {
        MethodDescriptor methodDescriptor;
        MethodDescriptor methodDescriptor2 = getListAppConfigMethod;
        if (methodDescriptor2 == null) {
            synchronized (AppConfigServiceGrpc.class) {
                methodDescriptor = getListAppConfigMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    // This yields "com.app.appConfig.AppConfigService/ListAppConfig". Note the
                    // capital L, unlike "getVersion".
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListAppConfig");
                    newBuilder.sampledToLocalTracing = true;
                    ListAppConfigRequest defaultInstance = ListAppConfigRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ProtoLiteUtils.globalRegistry;
                    newBuilder.requestMarshaller = new MessageMarshaller(defaultInstance);
                    ListAppConfigResponse defaultInstance2 = ListAppConfigResponse.getDefaultInstance();
                    newBuilder.responseMarshaller = new MessageMarshaller(defaultInstance2);
                    methodDescriptor = newBuilder.build();
                    getListAppConfigMethod = methodDescriptor;
                }
            }
            return methodDescriptor;
        }
        return methodDescriptor2;
    }

    /**
     * Builds the service descriptor once. It calls both method getters while holding the same
     * class lock they use, which works because Java monitors are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor serviceDescriptor;
        ServiceDescriptor serviceDescriptor2 = AppConfigServiceGrpc.serviceDescriptor;
        if (serviceDescriptor2 == null) {
            synchronized (AppConfigServiceGrpc.class) {
                serviceDescriptor = AppConfigServiceGrpc.serviceDescriptor;
                if (serviceDescriptor == null) {
                    TypedHolder newCollection = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    // Entries are added in the order ListAppConfig, then getVersion, the same
                    // order bindService registers them.
                    newCollection.addEntry(getListAppConfigMethod());
                    newCollection.addEntry(getGetVersionMethod());
                    serviceDescriptor = new ServiceDescriptor(newCollection);
                    AppConfigServiceGrpc.serviceDescriptor = serviceDescriptor;
                }
            }
            return serviceDescriptor;
        }
        return serviceDescriptor2;
    }

    /**
     * The factory passes a dummy 0 to reach the public constructor, since the two-argument
     * constructor is private.
     */
    public static AppConfigServiceBlockingStub newBlockingStub(Channel channel) {
        StubFactory factory = new StubFactory() {
            @Override
            public final AppConfigServiceBlockingStub newStub(Channel channel2, CallOptions callOptions) {
                return new AppConfigServiceBlockingStub(channel2, callOptions, 0);
            }
        };
        // No CallOptions are given here, so the stub starts with the library's default options.
        return (AppConfigServiceBlockingStub) AbstractBlockingStub.newStub(factory, channel);
    }

    /**
     * Works like newBlockingStub, but produces the variant whose calls declare StatusException.
     */
    public static AppConfigServiceBlockingV2Stub newBlockingV2Stub(Channel channel) {
        StubFactory factory = new StubFactory() {
            @Override
            public final AppConfigServiceBlockingV2Stub newStub(Channel channel2, CallOptions callOptions) {
                return new AppConfigServiceBlockingV2Stub(channel2, callOptions, 0);
            }
        };
        return (AppConfigServiceBlockingV2Stub) AbstractBlockingStub.newStub(factory, channel);
    }

    /**
     * Returns a stub whose calls hand back futures instead of blocking.
     */
    public static AppConfigServiceFutureStub newFutureStub(Channel channel) {
        StubFactory factory = new StubFactory() {
            @Override
            public final AppConfigServiceFutureStub newStub(Channel channel2, CallOptions callOptions) {
                return new AppConfigServiceFutureStub(channel2, callOptions, 0);
            }
        };
        return (AppConfigServiceFutureStub) AbstractFutureStub.newStub(factory, channel);
    }

    /**
     * Returns a stub whose calls report their results through a StreamObserver.
     */
    public static AppConfigServiceStub newStub(Channel channel) {
        StubFactory factory = new StubFactory() {
            @Override
            public final AppConfigServiceStub newStub(Channel channel2, CallOptions callOptions) {
                return new AppConfigServiceStub(channel2, callOptions, 0);
            }
        };
        return (AppConfigServiceStub) AbstractAsyncStub.newStub(factory, channel);
    }

    /**
     * Each call waits on the caller's thread until the response arrives. Unlike the V2 stub, its
     * methods declare no checked exception.
     */
    public static final class AppConfigServiceBlockingStub extends AbstractBlockingStub {
        /**
         * The int argument is ignored. It only gives the stub factory a public route to the
         * private constructor.
         */
        public AppConfigServiceBlockingStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private AppConfigServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The stub base calls this to make a copy with changed call options, such as a deadline,
         * while keeping the same channel.
         */
        @Override
        public final AppConfigServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new AppConfigServiceBlockingStub(channel, callOptions);
        }

        /**
         * Fetches the cached descriptor, which is built on the first call, together with this
         * stub's current options, and then blocks until the response arrives.
         */
        public final VersionResponse getVersion(UserIdMessage request) {
            MethodDescriptor getVersionMethod = AppConfigServiceGrpc.getGetVersionMethod();
            CallOptions callOptions = getCallOptions();
            return (VersionResponse) ClientCalls.blockingUnaryCall(getChannel(), getVersionMethod, callOptions, request);
        }

        /**
         * Follows the same steps as getVersion, using the ListAppConfig descriptor.
         */
        public final ListAppConfigResponse listAppConfig(ListAppConfigRequest request) {
            MethodDescriptor listAppConfigMethod = AppConfigServiceGrpc.getListAppConfigMethod();
            CallOptions callOptions = getCallOptions();
            return (ListAppConfigResponse) ClientCalls.blockingUnaryCall(getChannel(), listAppConfigMethod, callOptions, request);
        }
    }

    /**
     * Blocks like the first blocking stub, but its calls declare the checked StatusException, so
     * callers must handle failures explicitly.
     */
    public static final class AppConfigServiceBlockingV2Stub extends AbstractBlockingStub {
        public AppConfigServiceBlockingV2Stub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private AppConfigServiceBlockingV2Stub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public final AppConfigServiceBlockingV2Stub build(Channel channel, CallOptions callOptions) {
            return new AppConfigServiceBlockingV2Stub(channel, callOptions);
        }

        public final VersionResponse getVersion(UserIdMessage request) throws StatusException {
            MethodDescriptor getVersionMethod = AppConfigServiceGrpc.getGetVersionMethod();
            CallOptions callOptions = getCallOptions();
            return (VersionResponse) ClientCalls.blockingV2UnaryCall(getChannel(), getVersionMethod, callOptions, request);
        }

        public final ListAppConfigResponse listAppConfig(ListAppConfigRequest request) throws StatusException {
            MethodDescriptor listAppConfigMethod = AppConfigServiceGrpc.getListAppConfigMethod();
            CallOptions callOptions = getCallOptions();
            return (ListAppConfigResponse) ClientCalls.blockingV2UnaryCall(getChannel(), listAppConfigMethod, callOptions, request);
        }
    }

    /**
     * Each call returns at once with a ListenableFuture that completes with the response or with
     * the call's failure.
     */
    public static final class AppConfigServiceFutureStub extends AbstractFutureStub {
        public AppConfigServiceFutureStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private AppConfigServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public final AppConfigServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new AppConfigServiceFutureStub(channel, callOptions);
        }

        public final ListenableFuture getVersion(UserIdMessage request) {
            // A new ClientCall is created on every invocation, because a gRPC call object serves
            // only one request.
            ClientCall newCall = getChannel().newCall(AppConfigServiceGrpc.getGetVersionMethod().descriptor, getCallOptions());
            return ClientCalls.futureUnaryCall(newCall, request);
        }

        public final ListenableFuture listAppConfig(ListAppConfigRequest request) {
            ClientCall newCall = getChannel().newCall(AppConfigServiceGrpc.getListAppConfigMethod().descriptor, getCallOptions());
            return ClientCalls.futureUnaryCall(newCall, request);
        }
    }

    /**
     * Each call returns immediately, and the response or error is delivered later to the given
     * responseObserver.
     */
    public static final class AppConfigServiceStub extends AbstractAsyncStub {
        public AppConfigServiceStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private AppConfigServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public final AppConfigServiceStub build(Channel channel, CallOptions callOptions) {
            return new AppConfigServiceStub(channel, callOptions);
        }

        public final void getVersion(UserIdMessage request, StreamObserver responseObserver) {
            MethodDescriptor getVersionMethod = AppConfigServiceGrpc.getGetVersionMethod();
            CallOptions callOptions = getCallOptions();
            ClientCalls.asyncUnaryCall(getChannel().newCall(getVersionMethod.descriptor, callOptions), request, responseObserver);
        }

        public final void listAppConfig(ListAppConfigRequest request, StreamObserver responseObserver) {
            MethodDescriptor listAppConfigMethod = AppConfigServiceGrpc.getListAppConfigMethod();
            CallOptions callOptions = getCallOptions();
            ClientCalls.asyncUnaryCall(getChannel().newCall(listAppConfigMethod.descriptor, callOptions), request, responseObserver);
        }
    }

    /**
     * Binds one method id to a service implementation. Id 0 means ListAppConfig and id 1 means
     * getVersion, matching the constants above.
     */
    public static final class MethodHandlers {
        private final int methodId;
        private AppConfigServiceImpl serviceImpl;

        public MethodHandlers(AppConfigServiceImpl serviceImpl, int i) {
            this.methodId = i;
        }

        /**
         * The request is cast according to methodId. Any id other than 0 or 1 raises an
         * AssertionError.
         */
        public final void invoke(Object request, StreamObserver responseObserver) {
            int i = this.methodId;
            if (i == 0) {
                ListAppConfigRequest listAppConfigRequest = (ListAppConfigRequest) request;
                throw null;
            }
            if (i == 1) {
                UserIdMessage userIdMessage = (UserIdMessage) request;
                throw null;
            }
            throw new AssertionError();
        }

        /**
         * This stream-based entry point always raises an AssertionError, since both methods are
         * declared UNARY.
         */
        public final StreamObserver invoke(StreamObserver responseObserver) {
            throw new AssertionError();
        }
    }
}
