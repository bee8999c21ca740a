package unnamed;

/** A supplier (get()): the same step as InstanceProvider. */
public interface Supplier2 extends InstanceProvider {
}
