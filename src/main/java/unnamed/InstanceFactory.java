/*
 * create ignores the container. For kind 1 it returns the same stored object on every call, even
 * when that object is null; any other kind throws IllegalStateException.
 */
package unnamed;

/** A component factory; kind 1 gives a ready instance. */
public class InstanceFactory implements ComponentFactory {
    public final int kind;
    public final Object instance;

    public InstanceFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object create(Object container) {
        if (kind != 1) {
            throw new IllegalStateException("No factory of kind " + kind);
        }
        return instance;
    }
}
