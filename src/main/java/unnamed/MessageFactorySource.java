/*
 * Stores the passed array itself rather than a copy, keeping the order given; with no arguments it
 * holds an empty array.
 */
package unnamed;

/** The factories a composite message-info factory (LocationTaskAdapter mode 4) asks in order. */
public final class MessageFactorySource {
    public final MessageFactory[] factories;

    public MessageFactorySource(MessageFactory... factories) {
        this.factories = factories;
    }
}
