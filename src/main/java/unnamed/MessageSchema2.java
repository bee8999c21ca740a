/*
 * Holds, unchanged, the three parts a message schema is read from; the objects array is kept by
 * reference, so later writes to it show here.
 */
package unnamed;

/** protobuf's RawMessageInfo copy: a message's default instance, its info string and its field objects. */
public final class MessageSchema2 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchema2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
