package unnamed;

/** DataStore's Serializer copy. */
public interface DataSerializer {
}
