/*
 * Returns a MessageLayout for a message class, building it on a miss from the descriptor info
 * supplied by the factory in schemaFactory. The class must extend GeneratedMessageLite or, when
 * that class is loaded, the full message class. Descriptor flag bit 2 selects a CompactLayout;
 * otherwise FieldLayout.create assembles a layout from lite or full instance, list, unknown-field,
 * extension and map handlers. Concurrent misses may build twice, and putIfAbsent makes all callers
 * share the first stored layout.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.concurrent.ConcurrentHashMap;

// Caches one schema per message class.
public final class SchemaCache {

    public static final SchemaCache DEFAULT_INSTANCE = new SchemaCache();

    public final ConcurrentHashMap messageTypeCache = new ConcurrentHashMap();

    public final CallbackHolder schemaFactory = new CallbackHolder(1);

    public final MessageLayout getSchema(Class messageType) {
        Preconditions2.checkNotNull("messageType", messageType);

        ConcurrentHashMap cache = messageTypeCache;

        MessageLayout result = (MessageLayout) cache.get(messageType);
        if (result != null) {
            return result;
        }
        CallbackHolder factory = schemaFactory;
        factory.getClass();

        Class fullMessageClass = ProtoRegistry.fullMessageClass;
        // A non-lite class is rejected only when the full message class is known and does not fit;
        // when fullMessageClass is null, any class passes this check.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            Class fullClass = ProtoRegistry.fullMessageClass;
            if (fullClass != null && !fullClass.isAssignableFrom(messageType)) {
                Assertions.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }

        DescriptorInfoFactory infoFactory = (DescriptorInfoFactory) factory.delegate;
        MessageDescriptorInfo messageInfo = infoFactory.messageInfoFor(messageType);

        // Bit 2 of flags chooses the compact layout: flags 3 gives 3 & 2 = 2, which is compact,
        // and flags 1 gives 0, which uses the field layout.
        int flagMask = 2;
        boolean compactFlag = (messageInfo.flags & flagMask) == flagMask;

        MessageLayout messageSchema;

        if (compactFlag) {
            if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                UnknownFieldsHandler unknownFields = ProtoRegistry.liteUnknownFields;
                ExtensionHandler extensions = ExtensionHandlers.lite;
                MessagePrototype prototype = messageInfo.defaultInstance;
                messageSchema = new CompactLayout(unknownFields, extensions, prototype);
            } else {
                UnknownFieldsHandler unknownFields = ProtoRegistry.fullUnknownFields;
                ExtensionHandler extensions = ExtensionHandlers.full;
                // A non-lite compact layout needs the full runtime's extension handler, and a null
                // handler is reported as an illegal state.
                if (extensions == null) {
                    Failures.illegalState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                MessagePrototype prototype = messageInfo.defaultInstance;
                messageSchema = new CompactLayout(unknownFields, extensions, prototype);
            }
        } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {

            InstanceSchema instances = InstanceFactories.lite;
            ListHandler lists = ListHandlers.lite;
            UnknownFieldsHandler unknownFields = ProtoRegistry.liteUnknownFields;
            // No extension handler is passed when the syntax enum's ordinal is 1; every other
            // syntax gets the lite handler.
            ExtensionHandler extensions = CommonUtils.ordinal(messageInfo.syntax()) != 1 ? ExtensionHandlers.lite : null;
            MapHandler maps = MapHandlers.lite;
            if (!(messageInfo instanceof MessageDescriptorInfo)) {
                int[] table = FieldLayout.intTable;
                Assertions.failType();
                return null;
            }
            messageSchema = FieldLayout.create(messageInfo, instances, lists, unknownFields, extensions, maps);
        } else {
            InstanceSchema instances = InstanceFactories.full;
            ListHandler lists = ListHandlers.full;
            UnknownFieldsHandler unknownFields = ProtoRegistry.fullUnknownFields;
            ExtensionHandler extensions;
            // As in the lite branch, ordinal 1 means no extensions; any other syntax needs the
            // full extension handler to be loaded.
            if (CommonUtils.ordinal(messageInfo.syntax()) != 1) {
                extensions = ExtensionHandlers.full;
                if (extensions == null) {
                    Failures.illegalState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
            } else {
                extensions = null;
            }
            MapHandler maps = MapHandlers.full;
            if (!(messageInfo instanceof MessageDescriptorInfo)) {
                int[] table = FieldLayout.intTable;
                Assertions.failType();
                return null;
            }
            messageSchema = FieldLayout.create(messageInfo, instances, lists, unknownFields, extensions, maps);
        }
        // If another thread stored a layout first, that one is returned and this one is dropped,
        // so every caller sees one instance per class.
        MessageLayout existing = (MessageLayout) cache.putIfAbsent(messageType, messageSchema);
        if (existing != null) {
            return existing;
        }
        return messageSchema;
    }
}
