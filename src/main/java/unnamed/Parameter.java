package unnamed;

/** A message of a RolloutConfig's repeated parameter list (the protobuf-lite copy's element type). */
public class Parameter {
}
