/*
 * Backs a lite-protobuf message whose repeated lists start as the shared empty list and are
 * swapped for mutable copies on the first set call. dispatch answers runtime requests by id. It
 * returns a byte flag, a schema naming the element classes, a new instance, a builder over the
 * default instance, the default instance itself, or a lazily made parser.
 */
package unnamed;

import java.util.List;

/**
 * Protobuf-lite message with two repeated message lists, an int field and two boolean flags.
 */
public final class RolloutConfig extends TaskSource {

    /**
     * Presence bits: bit 0 records that version was set, and hasVersion reads only that bit.
     */
    private int bitField;

    private int version;

    private boolean enabled;

    private boolean overridden;

    /**
     * Both lists start as ProtoInternal.EMPTY_LIST, and each setter replaces a non-mutable list
     * with a mutable copy before writing.
     */
    private ProtoList variants = ProtoInternal.EMPTY_LIST;

    private ProtoList parameters = ProtoInternal.EMPTY_LIST;

    public boolean hasVersion() {
        return (bitField & 1) != 0;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns the held list itself, so callers see later replacements only by calling again.
     */
    public List getVariantList() {
        return variants;
    }

    public int getVariantCount() {
        return variants.size();
    }

    public Variant getVariant(int index) {
        // The element is cast to Variant; index must be below getVariantCount.
        return (Variant) variants.get(index);
    }

    public ProtoList getParameterList() {
        return parameters;
    }

    public int getParameterCount() {
        return parameters.size();
    }

    public Parameter getParameter(int index) {
        return (Parameter) parameters.get(index);
    }

    public void setVariant(int index, Variant value) {
        // Copy-on-write: a non-mutable list is replaced with a mutable copy first, and the write
        // goes to the copy.
        if (!((AbstractProtoList) variants).isMutable) {
            variants = ProtoLists.mutableCopyOf(variants);
        }
        variants.set(index, value);
    }

    public void setParameter(int index, Parameter value) {
        if (!((AbstractProtoList) parameters).isMutable) {
            parameters = ProtoLists.mutableCopyOf(parameters);
        }
        parameters.set(index, value);
    }

    @Override
    public final Object dispatch(int methodId) {
        // Ids shift down by one: 1 gives byte 1, 3 the schema, 4 a new instance, 5 a builder, 6
        // the default and 7 the parser; id 2 and every other id throw NullPointerException.
        switch (methodId - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                // The array places Variant and Parameter as the element classes of the two
                // repeated fields.
                final Object[] objArr = {
                        "",
                        "",
                        "",
                        Variant.class,
                        "",
                        Parameter.class,
                        "",
                        "",
                };
                return new MessageSchema2(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new RolloutConfig();

            case 4:
                return new TaskWrapper(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // The volatile field is read once without the lock and again under the class lock,
                // so concurrent first calls end up sharing one LiteParser.
                Parser param2 = PARSER;
                if (param2 == null) {
                    synchronized (RolloutConfig.class) {
                        param2 = PARSER;
                        if (param2 == null) {
                            param2 = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = param2;
                        }
                    }
                }
                return param2;

            default:
                throw new NullPointerException();
        }
    }

    /**
     * Default (empty) instance.
     */
    private static final RolloutConfig DEFAULT_INSTANCE;

    /**
     * Lazily created parser, initialized with double-checked locking.
     */
    private static volatile Parser PARSER;

    static {
        // Registering at class load makes the default instance available before any dispatch call
        // can ask for it.
        DEFAULT_INSTANCE = new RolloutConfig();
        TaskSource.registerDefaultInstance(RolloutConfig.class, DEFAULT_INSTANCE);
    }
}
