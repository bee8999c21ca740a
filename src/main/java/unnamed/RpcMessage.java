package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GeneratedMessageLite for the config services' messages: the runtime's dynamic methods from each message class's
 * registered default instance, its field schema (info, fields; none by default) and its builder (a PlainBuilder for a
 * message whose builder sets nothing).
 */
public abstract class RpcMessage<M extends RpcMessage<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite<M, B> {
    private static final Map<Class<?>, RpcMessage<?, ?>> DEFAULTS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Parser<?>> PARSERS = new ConcurrentHashMap<>();

    protected static <T extends RpcMessage<T, ?>> T register(Class<T> type, T defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
        DEFAULTS.put(type, defaultInstance);
        PARSERS.put(type, new DefaultInstanceBasedParser<>(defaultInstance));
        return defaultInstance;
    }

    protected abstract M newMessage();

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected B newBuilderFor() {
        return (B) new PlainBuilder(DEFAULTS.get(getClass()));
    }

    /** The runtime's message info string and field names. */
    protected String info() {
        return "\u0000\u0000";
    }

    protected Object[] fields() {
        return null;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return newMessage();
            case NEW_BUILDER:
                return newBuilderFor();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULTS.get(getClass()), info(), fields());
            case GET_DEFAULT_INSTANCE:
                return DEFAULTS.get(getClass());
            case GET_PARSER:
                return PARSERS.get(getClass());
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }

    public static final class PlainBuilder<M extends RpcMessage<M, PlainBuilder<M>>>
            extends GeneratedMessageLite.Builder<M, PlainBuilder<M>> {
        PlainBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }
}
