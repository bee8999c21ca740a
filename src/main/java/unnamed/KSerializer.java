package unnamed;

/** Serializer of one value type. */
public interface KSerializer {
}
