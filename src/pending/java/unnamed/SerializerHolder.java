package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the same shared GeneratedSerializer instance and never creates one.
     */
    public final ValueSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
