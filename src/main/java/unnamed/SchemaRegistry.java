/*
 * Builds and caches one Schema per message class, shared through DEFAULT. getSchema returns a
 * cached schema when there is one; otherwise it checks the class's base type, asks the factory's
 * provider for the raw message info, builds a schema whose components depend on that info's flags
 * and on whether the class extends MessageBase, and caches it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    /**
     * Keyed by message class; entries are added only after a schema is fully built.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final ServiceHost factory = new ServiceHost(1);

    public final Schema getSchema(Class cls) {
        Schema messageSchema;
        Charset charset = Encodings.utf8;
        // A null class goes to Failures.reportNull instead.
        if (cls != null) {
            Schema schema = (Schema) this.schemaCache.get(cls);
            if (schema != null) {
                return schema;
            }
            ServiceHost serviceHost = this.factory;
            serviceHost.getClass();
            Class cls2 = ProtoRuntime.baseClass;
            // MessageBase subclasses pass; other classes must extend ProtoRuntime.baseClass
            // whenever that class is loaded, or Assertions.fail is called.
            if (!MessageBase.class.isAssignableFrom(cls)) {
                Class legacyBase = LegacyMessages.legacyBase;
                Class baseClass = ProtoRuntime.baseClass;
                if (baseClass != null && !baseClass.isAssignableFrom(cls)) {
                    Assertions.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            RawMessageInfo infoFor = ((MessageInfoProvider) serviceHost.value).infoFor(cls);
            // With flag bit 2 set, the schema is built from a factory, an extension schema and the
            // info's default instance: lite parts for MessageBase subclasses, the legacy factory
            // with FULL_SCHEMA otherwise, which reports an error if FULL_SCHEMA is not loaded.
            if ((infoFor.flags & 2) == 2) {
                Class legacyBase = LegacyMessages.legacyBase;
                if (MessageBase.class.isAssignableFrom(cls)) {
                    SchemaFactory schemaFactory = ProtoRuntime.factory;
                    ExtensionSchema extensionSchema = ExtensionSchemas.LITE_SCHEMA;
                    messageSchema = new MessageSchemaImpl(schemaFactory, extensionSchema, infoFor.defaultInstance);
                } else {
                    SchemaFactory schemaFactory2 = ProtoRuntime.legacyFactory;
                    ExtensionSchema extensionSchema2 = ExtensionSchemas.FULL_SCHEMA;
                    if (extensionSchema2 == null) {
                        Failures.reportError("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    messageSchema = new MessageSchemaImpl(schemaFactory2, extensionSchema2, infoFor.defaultInstance);
                }
            } else {
                // Otherwise a full schema is built from the info, again with lite parts for
                // MessageBase subclasses and full parts for the rest.
                Class legacyBase = LegacyMessages.legacyBase;
                if (MessageBase.class.isAssignableFrom(cls)) {
                    MapSchema mapSchema = MapSchemas.LITE_SCHEMA;
                    UnknownSchema unknownSchema = UnknownSchemas.LITE_SCHEMA;
                    SchemaFactory schemaFactory3 = ProtoRuntime.factory;
                    // Structure type 1 gets no extension schema; any other type uses the lite one.
                    ExtensionSchema extensionSchema3 = MessageFormat.typeOf(infoFor.getStructure()) != 1 ? ExtensionSchemas.LITE_SCHEMA : null;
                    FieldChecker fieldChecker = FieldCheckers.LITE;
                    if (!(infoFor instanceof RawMessageInfo)) {
                        int[] iArr = MessageSchemaFactory.checkedFields;
                        Assertions.failUnsupported();
                        return null;
                    }
                    messageSchema = MessageSchemaFactory.create(infoFor, mapSchema, unknownSchema, schemaFactory3, extensionSchema3, fieldChecker);
                } else {
                    MapSchema mapSchema2 = MapSchemas.FULL_SCHEMA;
                    UnknownSchema unknownSchema2 = UnknownSchemas.FULL_SCHEMA;
                    SchemaFactory schemaFactory4 = ProtoRuntime.legacyFactory;
                    ExtensionSchema extensionSchema4;
                    // The same rule on the full side, which also requires FULL_SCHEMA to be
                    // loaded.
                    if (MessageFormat.typeOf(infoFor.getStructure()) != 1) {
                        extensionSchema4 = ExtensionSchemas.FULL_SCHEMA;
                        if (extensionSchema4 == null) {
                            Failures.reportError("Protobuf runtime is not correctly loaded.");
                            return null;
                        }
                    } else {
                        extensionSchema4 = null;
                    }
                    FieldChecker fieldChecker2 = FieldCheckers.FULL;
                    if (!(infoFor instanceof RawMessageInfo)) {
                        int[] iArr2 = MessageSchemaFactory.checkedFields;
                        Assertions.failUnsupported();
                        return null;
                    }
                    messageSchema = MessageSchemaFactory.create(infoFor, mapSchema2, unknownSchema2, schemaFactory4, extensionSchema4, fieldChecker2);
                }
            }
            // When two threads build the same class at once, putIfAbsent keeps the first stored
            // schema and both return it, discarding the later build.
            Schema schema2 = (Schema) this.schemaCache.putIfAbsent(cls, messageSchema);
            return schema2 != null ? schema2 : messageSchema;
        }
        Failures.reportNull("messageType");
        return null;
    }
}
