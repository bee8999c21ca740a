/*
 * Wraps a message and reads its text by casting the wrapped instance to TextMessage.
 */
package unnamed;

public final class TextMessageBuilder extends BaseTaskWrapper {

    public TextMessageBuilder(TaskSource messageLite) {
        super(messageLite);
    }

    public final String getMessageText() {
        return ((TextMessage) instance).getText();
    }

}
