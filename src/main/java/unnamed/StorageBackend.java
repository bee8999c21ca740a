/*
 * Holds three collaborators, each set once by the constructor: a typed serializer, a typed file
 * producer and a coordinator producer kept as Object. It does no I/O itself.
 */
package unnamed;

/** DataStore's FileStorage copy: the serializer, the coordinator producer and the file producer. */
public final class StorageBackend {
    public final DataSerializer serializer;
    public final Object coordinatorProducer;
    public final FileProducer fileProducer;

    public StorageBackend(DataSerializer serializer, Object coordinatorProducer, FileProducer fileProducer) {
        this.serializer = serializer;
        this.coordinatorProducer = coordinatorProducer;
        this.fileProducer = fileProducer;
    }
}
