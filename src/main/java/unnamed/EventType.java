/*
 * Numbered event kinds; getNumber returns each constant's fixed code, 0 to 2.
 */
package unnamed;

// Types of events.
public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    private EventType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
