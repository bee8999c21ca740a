package unnamed;

/** A message of a RolloutConfig's repeated variant list (the protobuf-lite copy's element type). */
public class Variant {
}
