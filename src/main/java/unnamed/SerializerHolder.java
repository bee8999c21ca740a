package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the same shared ProcessDataSerializer instance and never creates one.
     */
    public final ValueSerializer serializer() {
        return ProcessDataSerializer.INSTANCE;
    }
}
