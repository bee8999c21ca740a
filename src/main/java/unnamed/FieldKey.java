/*
 * An immutable field identifier, a name plus a map of annotation properties. It can serve as a map
 * key because equality and hashing cover both parts.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Names one field of an encoded object, with its annotations (such as the protobuf tag). */
public final class FieldKey {
    public final String name;
    public final Map properties;

    public FieldKey(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Keys made this way carry no properties, so they equal only keys with the same name and an
     * empty property map.
     */
    public static FieldKey of(String name) {
        return new FieldKey(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldKey)) {
            return false;
        }
        FieldKey key = (FieldKey) other;
        return name.equals(key.name) && properties.equals(key.properties);
    }

    @Override
    public int hashCode() {
        // Mixes in both parts so it agrees with equals.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
