/*
 * Answers whether a message class is handled, and reacts to requests for classes that are not.
 */
package unnamed;

/**
 * Protobuf's message info factories by kind: 0 the generated (lite) messages' factory, 1 the empty factory used when
 * the descriptor factory is absent (it knows no class).
 */
public final class InfoFactories implements InfoFactory {
    public static final InfoFactory generatedFactory = new InfoFactories(0);
    public final int kind;

    public InfoFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isEnabledFor(Class<?> c) {
        // Only kind 0 accepts anything, and only subclasses of GeneratedMessageLite; kind 1 always
        // answers false.
        return kind == 0 && com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(c);
    }

    @Override
    public SchemaInfo createUnsupported(Class<?> c) {
        // Kind 1 accepts no class, so reaching here with it counts as impossible; kind 0 instead
        // reports the refused class by name.
        if (kind == 1) {
            throw new IllegalStateException("This should never be called.");
        }
        throw new UnsupportedOperationException("Unsupported message type: " + c.getName());
    }
}
