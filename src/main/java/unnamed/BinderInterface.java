package unnamed;

/** A binder-backed service interface. */
public interface BinderInterface {
}
