/*
 * A mutable builder. The constructors seed provides from one or more keys or classes, add and
 * factory fill in the rest, and build copies the sets into a Component.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Builds a Component: what it provides, what it depends on, its factory. */
public final class ComponentBuilder {
    public String name;
    /**
     * HashSet drops duplicates, so naming the same interface twice provides it once.
     */
    public final Set provides = new HashSet();
    public final Set dependencies = new HashSet();
    public int instantiation;
    public int type;
    public ComponentFactory factory;

    public ComponentBuilder(DependencyKey key, DependencyKey[] more) {
        // Every provided key is null-checked, and a null anywhere fails with "Null interface".
        provides.add(Checks.requireNonNull("Null interface", key));
        for (DependencyKey extra : more) {
            provides.add(Checks.requireNonNull("Null interface", extra));
        }
    }

    public ComponentBuilder(Class type, Class[] more) {
        // Classes are wrapped in DependencyKey, so both constructors fill provides with the same
        // kind of entry.
        provides.add(DependencyKey.of((Class) Checks.requireNonNull("Null interface", type)));
        for (Class extra : more) {
            provides.add(DependencyKey.of((Class) Checks.requireNonNull("Null interface", extra)));
        }
    }

    /** The component's type (0 value, 1 set). */
    public int getKind() {
        return type;
    }

    public void setKind(int kind) {
        this.type = kind;
    }

    public ComponentBuilder add(Object dependency) {
        dependencies.add(Checks.requireNonNull("Null dependency", dependency));
        return this;
    }

    public ComponentBuilder factory(ComponentFactory factory) {
        this.factory = (ComponentFactory) Checks.requireNonNull("Null factory", factory);
        return this;
    }

    public Component build() {
        // factory is the only required property; name may stay null, and instantiation and type
        // default to 0.
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // The sets are copied, so later add calls on this builder do not change a Component
        // already built.
        return new Component(name, new HashSet(provides), new HashSet(dependencies), instantiation, type, factory, Collections.emptySet());
    }
}
