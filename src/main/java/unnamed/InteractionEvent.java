/*
 * An immutable pair of a command and a string argument. getCommand and getValue return the two
 * fields set at construction, and either may be null.
 */
package unnamed;

/** A command broadcast between the app's parts with its argument ("key" and "content" extras). */
public final class InteractionEvent {
    public final TileCommand type;
    public final String content;

    public InteractionEvent(TileCommand type, String content) {
        this.type = type;
        this.content = content;
    }

    public TileCommand getCommand() {
        return type;
    }

    public String getValue() {
        return content;
    }
}
