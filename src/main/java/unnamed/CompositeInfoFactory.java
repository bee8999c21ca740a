/*
 * Asks each factory in array order; the first one enabled for the class supplies the info, so
 * earlier factories take priority.
 */
package unnamed;

/** Protobuf's CompositeMessageInfoFactory copy: the first of its factories that knows the class gives its info. */
public final class CompositeInfoFactory implements MessageInfoProvider {
    /**
     * Must be set before infoFor is called; a null array makes the loop throw
     * NullPointerException.
     */
    public InfoFactory[] factories;

    @Override
    public RawMessageInfo infoFor(Class messageType) {
        for (InfoFactory factory : factories) {
            if (factory.isEnabledFor(messageType)) {
                return (RawMessageInfo) factory.createUnsupported(messageType);
            }
        }
        // An empty array always reaches this throw, as does a class that no factory is enabled
        // for.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
