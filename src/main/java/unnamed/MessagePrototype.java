package unnamed;

/** A message's default instance (protobuf's MessageLite as the schemas hold it). */
public interface MessagePrototype {
}
