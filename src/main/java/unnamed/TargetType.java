package unnamed;

/** A factory's target type. */
public class TargetType {
}
