package unnamed;

/** DataStore's produceFile copy: the store's file. */
public interface FileProducer {
}
