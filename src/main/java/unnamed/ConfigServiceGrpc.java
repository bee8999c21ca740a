/*
 * Describes a remote config service with four unary calls (configs, categories, version and CDN
 * list), with four client stub styles and a server-side binding. Each call's method descriptor is
 * built lazily once and cached in a volatile static field, and the service descriptor gathers the
 * four descriptors in the same order. Stubs fetch the cached descriptor on each call and hand it
 * to the channel with their call options. bindService checks every descriptor and registers it in
 * a builder keyed by full method name, and MethodHandlers maps a numeric method id to the request
 * type.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.HashMap;

public final class ConfigServiceGrpc {

    /**
     * Method ids are numbered in registration order: configs 0, categories 1, version 2, cdns 3.
     * MethodHandlers switches on these values, so they must stay distinct.
     */
    private static final int METHODID_GET_CATEGORIES = 1;

    private static final int METHODID_GET_CDNS = 3;

    /**
     * Lowest id, because getConfigs is the first method registered in both bindService and
     * getServiceDescriptor.
     */
    private static final int METHODID_GET_CONFIGS = 0;

    private static final int METHODID_GET_VERSION = 2;

    /**
     * Cached descriptor, null until the first getGetCategoriesMethod call. It is volatile so that
     * threads skipping the lock see the descriptor fully built once it is published under the
     * class lock.
     */
    private static volatile RpcMethod getGetCategoriesMethod;

    private static volatile RpcMethod getGetCdnsMethod;

    private static volatile RpcMethod getGetConfigsMethod;

    private static volatile RpcMethod getGetVersionMethod;

    /**
     * Built from all four method descriptors on the first getServiceDescriptor call and reused
     * after that.
     */
    private static volatile RpcServiceDescriptor serviceDescriptor;

    /**
     * Prefix for every full method name and the name the service descriptor is created with, so
     * changing it changes all four wire names.
     */
    public static final String SERVICE_NAME = "com.app.config.ConfigService";

    /**
     * Private, so the class serves only as a holder of static members.
     */
    private ConfigServiceGrpc() {
    }

    /**
     * Builds the server definition by registering the four methods in id order. For each method it
     * fetches the cached descriptor, checks that it is not null, checks that its service name
     * equals the builder's, and checks that no method with the same full name is already in the
     * builder's map before putting it there.
     */
    public static final RpcServiceDefinition bindService(ConfigServiceHandler serviceImpl) {
        RpcServiceDescriptor serviceDescriptor = getServiceDescriptor();
        // Every method below is compared against this builder's serviceName and added to its
        // methods map.
        ServiceDefinitionBuilder builder = new ServiceDefinitionBuilder(serviceDescriptor);
        RpcMethod getConfigsMethod = getGetConfigsMethod();
        new MethodHandlers(serviceImpl, METHODID_GET_CONFIGS);
        Checks.checkNotNull("method must not be null", getConfigsMethod);
        RpcMethodDefinition configsDefinition = new RpcMethodDefinition(getConfigsMethod);
        String configsServiceName = (String) builder.serviceName;
        // Guards against a descriptor built for another service: the service name stored in the
        // method must equal the builder's, and the message reports both names.
        Checks.checkArgument(configsServiceName.equals(getConfigsMethod.serviceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", configsServiceName, getConfigsMethod.fullMethodName);
        HashMap configsMethods = (HashMap) builder.methods;
        String configsMethodName = getConfigsMethod.fullMethodName;
        // XOR with true negates containsKey, so the condition holds only when this full name is
        // not yet registered. Registering the same name twice fails the check.
        Checks.checkState(configsMethodName, "Method by same name already registered: %s", true ^ configsMethods.containsKey(configsMethodName));
        // Keyed by full method name, so the map holds one definition per RPC.
        configsMethods.put(configsMethodName, configsDefinition);
        // Same checks and insertion as above, repeated for categories (id 1).
        RpcMethod getCategoriesMethod = getGetCategoriesMethod();
        new MethodHandlers(serviceImpl, METHODID_GET_CATEGORIES);
        Checks.checkNotNull("method must not be null", getCategoriesMethod);
        RpcMethodDefinition categoriesDefinition = new RpcMethodDefinition(getCategoriesMethod);
        String categoriesServiceName = (String) builder.serviceName;
        Checks.checkArgument(categoriesServiceName.equals(getCategoriesMethod.serviceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", categoriesServiceName, getCategoriesMethod.fullMethodName);
        HashMap categoriesMethods = (HashMap) builder.methods;
        String categoriesMethodName = getCategoriesMethod.fullMethodName;
        Checks.checkState(categoriesMethodName, "Method by same name already registered: %s", true ^ categoriesMethods.containsKey(categoriesMethodName));
        categoriesMethods.put(categoriesMethodName, categoriesDefinition);
        // Same sequence again for version (id 2).
        RpcMethod getVersionMethod = getGetVersionMethod();
        new MethodHandlers(serviceImpl, METHODID_GET_VERSION);
        Checks.checkNotNull("method must not be null", getVersionMethod);
        RpcMethodDefinition versionDefinition = new RpcMethodDefinition(getVersionMethod);
        String versionServiceName = (String) builder.serviceName;
        Checks.checkArgument(versionServiceName.equals(getVersionMethod.serviceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", versionServiceName, getVersionMethod.fullMethodName);
        HashMap versionMethods = (HashMap) builder.methods;
        String versionMethodName = getVersionMethod.fullMethodName;
        Checks.checkState(versionMethodName, "Method by same name already registered: %s", true ^ versionMethods.containsKey(versionMethodName));
        versionMethods.put(versionMethodName, versionDefinition);
        // Same sequence again for cdns (id 3).
        RpcMethod getCdnsMethod = getGetCdnsMethod();
        new MethodHandlers(serviceImpl, METHODID_GET_CDNS);
        Checks.checkNotNull("method must not be null", getCdnsMethod);
        RpcMethodDefinition cdnsDefinition = new RpcMethodDefinition(getCdnsMethod);
        String cdnsServiceName = (String) builder.serviceName;
        Checks.checkArgument(cdnsServiceName.equals(getCdnsMethod.serviceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", cdnsServiceName, getCdnsMethod.fullMethodName);
        HashMap cdnsMethods = (HashMap) builder.methods;
        String cdnsMethodName = getCdnsMethod.fullMethodName;
        Checks.checkState(cdnsMethodName, "Method by same name already registered: %s", true ^ cdnsMethods.containsKey(cdnsMethodName));
        cdnsMethods.put(cdnsMethodName, cdnsDefinition);
        // Build runs only after all four puts, so the returned definition holds every method.
        return builder.build();
    }

    /**
     * Lazily creates the unary getCategories descriptor with double-checked locking. The volatile
     * field is read without locking, and only if it is null is it read again inside the class
     * monitor and built. Concurrent first callers therefore share one instance.
     */
    public static RpcMethod getGetCategoriesMethod() {
        RpcMethod method;
        // Read into a local, so the fast path reads the volatile field once.
        RpcMethod cached = getGetCategoriesMethod;
        if (cached == null) {
            synchronized (ConfigServiceGrpc.class) {
                // Read again under the lock, because another thread may have built and stored the
                // descriptor while this one waited.
                cached = getGetCategoriesMethod;
                if (cached == null) {
                    RpcMethodBuilder builder = RpcMethod.newBuilder();
                    // Unary: one request message and one response message per call.
                    builder.type = RpcMethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullName(SERVICE_NAME, "getCategories");
                    builder.sampledToLocalTracing = true;
                    GetCategoriesRequest defaultInstance = GetCategoriesRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ProtoLiteUtils.globalRegistry;
                    builder.requestMarshaller = new ProtoMarshaller(defaultInstance);
                    GetCategoriesResponse defaultInstance2 = GetCategoriesResponse.getDefaultInstance();
                    builder.responseMarshaller = new ProtoMarshaller(defaultInstance2);
                    method = builder.build();
                    // Published only after build returns with every field set, so other threads
                    // never see a partly configured descriptor.
                    getGetCategoriesMethod = method;
                    cached = method;
                }
            }
        }
        return cached;
    }

    /**
     * Same lazy, lock-guarded construction as getGetCategoriesMethod, for the getCdns call with
     * its own request and response types.
     */
    public static RpcMethod getGetCdnsMethod() {
        RpcMethod method;
        RpcMethod cached = getGetCdnsMethod;
        if (cached == null) {
            synchronized (ConfigServiceGrpc.class) {
                cached = getGetCdnsMethod;
                if (cached == null) {
                    RpcMethodBuilder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullName(SERVICE_NAME, "getCdns");
                    builder.sampledToLocalTracing = true;
                    GetCdnsRequest defaultInstance = GetCdnsRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ProtoLiteUtils.globalRegistry;
                    builder.requestMarshaller = new ProtoMarshaller(defaultInstance);
                    GetCdnsResponse defaultInstance2 = GetCdnsResponse.getDefaultInstance();
                    builder.responseMarshaller = new ProtoMarshaller(defaultInstance2);
                    method = builder.build();
                    getGetCdnsMethod = method;
                    cached = method;
                }
            }
        }
        return cached;
    }

    /**
     * Same lazy, lock-guarded construction, for getConfigs with its own request and response
     * types.
     */
    public static RpcMethod getGetConfigsMethod() {
        RpcMethod method;
        RpcMethod cached = getGetConfigsMethod;
        if (cached == null) {
            synchronized (ConfigServiceGrpc.class) {
                cached = getGetConfigsMethod;
                if (cached == null) {
                    RpcMethodBuilder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullName(SERVICE_NAME, "getConfigs");
                    builder.sampledToLocalTracing = true;
                    GetConfigsRequest defaultInstance = GetConfigsRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ProtoLiteUtils.globalRegistry;
                    builder.requestMarshaller = new ProtoMarshaller(defaultInstance);
                    GetConfigsResponse defaultInstance2 = GetConfigsResponse.getDefaultInstance();
                    builder.responseMarshaller = new ProtoMarshaller(defaultInstance2);
                    method = builder.build();
                    getGetConfigsMethod = method;
                    cached = method;
                }
            }
        }
        return cached;
    }

    /**
     * Same lazy, lock-guarded construction, for getVersion with its own request and response
     * types.
     */
    public static RpcMethod getGetVersionMethod() {
        RpcMethod method;
        RpcMethod cached = getGetVersionMethod;
        if (cached == null) {
            synchronized (ConfigServiceGrpc.class) {
                cached = getGetVersionMethod;
                if (cached == null) {
                    RpcMethodBuilder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullName(SERVICE_NAME, "getVersion");
                    builder.sampledToLocalTracing = true;
                    GetVersionRequest defaultInstance = GetVersionRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ProtoLiteUtils.globalRegistry;
                    builder.requestMarshaller = new ProtoMarshaller(defaultInstance);
                    GetVersionResponse defaultInstance2 = GetVersionResponse.getDefaultInstance();
                    builder.responseMarshaller = new ProtoMarshaller(defaultInstance2);
                    method = builder.build();
                    getGetVersionMethod = method;
                    cached = method;
                }
            }
        }
        return cached;
    }

    /**
     * Lazily builds the service descriptor from the four method getters, once, under the same
     * class monitor the getters use. The getters re-enter that monitor from this thread, which
     * Java monitors allow, so the nesting does not deadlock.
     */
    public static RpcServiceDescriptor getServiceDescriptor() {
        RpcServiceDescriptor descriptor = serviceDescriptor;
        if (descriptor == null) {
            synchronized (ConfigServiceGrpc.class) {
                descriptor = serviceDescriptor;
                if (descriptor == null) {
                    // Entry order here (configs, categories, version, cdns) matches the method ids
                    // and bindService.
                    TypedHolder builder = RpcServiceDescriptor.newBuilder(SERVICE_NAME);
                    builder.addEntry(getGetConfigsMethod());
                    builder.addEntry(getGetCategoriesMethod());
                    builder.addEntry(getGetVersionMethod());
                    builder.addEntry(getGetCdnsMethod());
                    RpcServiceDescriptor created = new RpcServiceDescriptor(builder);
                    serviceDescriptor = created;
                    descriptor = created;
                }
            }
        }
        return descriptor;
    }

    /**
     * Blocking stub factory: the anonymous factory receives the channel and options and calls the
     * public constructor, which ignores its extra int.
     */
    public static BlockingStub newBlockingStub(RpcChannel channel) {
        return (BlockingStub) BlockingStubBase.newStub(new RpcStubFactory() {
            @Override
            public BlockingStub newStub(RpcChannel channel, RpcCallOptions callOptions) {
                // The trailing 0 only selects the public constructor, which forwards to the
                // private one.
                return new BlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Like newBlockingStub, but yields the V2 blocking stub, whose calls declare
     * RpcStatusException.
     */
    public static BlockingV2Stub newBlockingV2Stub(RpcChannel channel) {
        return (BlockingV2Stub) BlockingStubBase.newStub(new RpcStubFactory() {
            @Override
            public BlockingV2Stub newStub(RpcChannel channel, RpcCallOptions callOptions) {
                return new BlockingV2Stub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Returns a stub whose calls give back a ListenableFuture instead of blocking.
     */
    public static FutureStub newFutureStub(RpcChannel channel) {
        return (FutureStub) FutureStubBase.newStub(new RpcStubFactory() {
            @Override
            public FutureStub newStub(RpcChannel channel, RpcCallOptions callOptions) {
                return new FutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Returns an asynchronous stub whose calls report results through a ResponseObserver.
     */
    public static AsyncStub newStub(RpcChannel channel) {
        return (AsyncStub) AsyncStubBase.newStub(new RpcStubFactory() {
            @Override
            public AsyncStub newStub(RpcChannel channel, RpcCallOptions callOptions) {
                return new AsyncStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Asynchronous client: each call creates a new channel call with the cached descriptor and
     * this stub's call options, and delivers the result to the observer instead of returning it.
     */
    public static final class AsyncStub extends AsyncStubBase {
        private AsyncStub(RpcChannel channel, RpcCallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a new stub of the same type over the given channel and options, leaving this
         * instance unchanged.
         */
        @Override
        public AsyncStub build(RpcChannel channel, RpcCallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * Fetching the descriptor on each call is cheap after the first time, because the getter
         * returns the cached instance.
         */
        public void getCategories(GetCategoriesRequest request, ResponseObserver responseObserver) {
            RpcCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions()), request, responseObserver);
        }

        public void getCdns(GetCdnsRequest request, ResponseObserver responseObserver) {
            RpcCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getConfigs(GetConfigsRequest request, ResponseObserver responseObserver) {
            RpcCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetConfigsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getVersion(GetVersionRequest request, ResponseObserver responseObserver) {
            RpcCalls.asyncUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetVersionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Public entry used by the factory in newStub; the int is ignored.
         */
        public AsyncStub(RpcChannel channel, RpcCallOptions callOptions, int unused) {
            this(channel, callOptions);
        }
    }

    /**
     * Blocking client whose methods declare the checked RpcStatusException, so callers must handle
     * call failure explicitly.
     */
    public static final class BlockingV2Stub extends BlockingStubBase {
        private BlockingV2Stub(RpcChannel channel, RpcCallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public BlockingV2Stub build(RpcChannel channel, RpcCallOptions callOptions) {
            return new BlockingV2Stub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the response arrives, then casts the result to the
         * response type.
         */
        public GetCategoriesResponse getCategories(GetCategoriesRequest request) throws RpcStatusException {
            return (GetCategoriesResponse) RpcCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions(), request);
        }

        public GetCdnsResponse getCdns(GetCdnsRequest request) throws RpcStatusException {
            return (GetCdnsResponse) RpcCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions(), request);
        }

        public GetConfigsResponse getConfigs(GetConfigsRequest request) throws RpcStatusException {
            return (GetConfigsResponse) RpcCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetConfigsMethod(), getCallOptions(), request);
        }

        public GetVersionResponse getVersion(GetVersionRequest request) throws RpcStatusException {
            return (GetVersionResponse) RpcCalls.blockingV2UnaryCall(getChannel(), ConfigServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        public BlockingV2Stub(RpcChannel channel, RpcCallOptions callOptions, int unused) {
            this(channel, callOptions);
        }
    }

    /**
     * Blocking client whose method signatures carry no checked exception.
     */
    public static final class BlockingStub extends BlockingStubBase {
        private BlockingStub(RpcChannel channel, RpcCallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public BlockingStub build(RpcChannel channel, RpcCallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * Passes the channel itself, not a prepared call, to the blocking helper.
         */
        public GetCategoriesResponse getCategories(GetCategoriesRequest request) {
            return (GetCategoriesResponse) RpcCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions(), request);
        }

        public GetCdnsResponse getCdns(GetCdnsRequest request) {
            return (GetCdnsResponse) RpcCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions(), request);
        }

        public GetConfigsResponse getConfigs(GetConfigsRequest request) {
            return (GetConfigsResponse) RpcCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetConfigsMethod(), getCallOptions(), request);
        }

        public GetVersionResponse getVersion(GetVersionRequest request) {
            return (GetVersionResponse) RpcCalls.blockingUnaryCall(getChannel(), ConfigServiceGrpc.getGetVersionMethod(), getCallOptions(), request);
        }

        public BlockingStub(RpcChannel channel, RpcCallOptions callOptions, int unused) {
            this(channel, callOptions);
        }
    }

    /**
     * Future-based client: each method starts the call and returns at once.
     */
    public static final class FutureStub extends FutureStubBase {
        private FutureStub(RpcChannel channel, RpcCallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public FutureStub build(RpcChannel channel, RpcCallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        /**
         * The returned future is raw-typed, so callers cast its value to GetCategoriesResponse.
         */
        public ListenableFuture getCategories(GetCategoriesRequest request) {
            return RpcCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCategoriesMethod(), getCallOptions()), request);
        }

        public ListenableFuture getCdns(GetCdnsRequest request) {
            return RpcCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetCdnsMethod(), getCallOptions()), request);
        }

        public ListenableFuture getConfigs(GetConfigsRequest request) {
            return RpcCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetConfigsMethod(), getCallOptions()), request);
        }

        public ListenableFuture getVersion(GetVersionRequest request) {
            return RpcCalls.futureUnaryCall(getChannel().newCall(ConfigServiceGrpc.getGetVersionMethod(), getCallOptions()), request);
        }

        /**
         * Public entry for newFutureStub; the int argument is ignored.
         */
        public FutureStub(RpcChannel channel, RpcCallOptions callOptions, int unused) {
            this(channel, callOptions);
        }
    }

    /**
     * Pairs a service implementation with one method id, and the id picks the branch in invoke.
     */
    public static final class MethodHandlers  {
        /**
         * Set at construction and expected to be one of the METHODID constants; any other value
         * reaches AssertionError.
         */
        private final int methodId;
        private ConfigServiceHandler serviceImpl;

        public MethodHandlers(ConfigServiceHandler serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Streaming-style entry with no case for any id, so every call ends in AssertionError.
         */
        public ResponseObserver invoke(ResponseObserver responseObserver) {
            switch (this.methodId) {
                default:
                    throw new AssertionError();
            }
        }

        // No service implementation is ever attached, so every known method fails here.
        public void invoke(Object request, ResponseObserver responseObserver) {
            // Each case first casts the request to that method's request type, so a request object
            // of the wrong type raises ClassCastException before anything else.
            switch (this.methodId) {
                case METHODID_GET_CONFIGS:
                    GetConfigsRequest configsRequest = (GetConfigsRequest) request;
                    throw null;
                case METHODID_GET_CATEGORIES:
                    GetCategoriesRequest categoriesRequest = (GetCategoriesRequest) request;
                    throw null;
                case METHODID_GET_VERSION:
                    GetVersionRequest versionRequest = (GetVersionRequest) request;
                    throw null;
                case METHODID_GET_CDNS:
                    GetCdnsRequest cdnsRequest = (GetCdnsRequest) request;
                    throw null;
                default:
                    throw new AssertionError();
            }
        }
    }

}
