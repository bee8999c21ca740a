/*
 * A TaskSource subclass whose implementations must supply their text.
 */
package unnamed;

/** A task source that carries a text. */
public abstract class TextMessage extends TaskSource {
    public abstract String getText();
}
