package unnamed;

/** A factory's source type. */
public class SourceType {
}
