package unnamed;

/** Makes a component's instance from the container of its dependencies. */
public interface ComponentFactory {
    default Object create(Object container) {
        throw new UnsupportedOperationException("create");
    }
}
