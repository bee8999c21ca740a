package unnamed;

/** The type ConstructorReference constructs. */
public class ObjectType {
}
