package unnamed;

/** The object a ServiceHost of type 14 holds. */
public class BoundObject {
}
