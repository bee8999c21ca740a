/*
 * Descriptor filled in by addElement calls. It keeps element names and their optional flags in two
 * parallel lists, in the order they are added, so index i in both refers to the same element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Descriptor built by a generated serializer: the structure's name and its elements in order. */
public final class GeneratedDescriptor implements ChannelSet {
    public final String serialName;
    public final GeneratedSerializer serializer;
    /**
     * Taken as given; names.size() grows separately with each addElement call.
     */
    public final int elementsCount;
    public final List names = new ArrayList();
    public final List optional = new ArrayList();

    public GeneratedDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        this.serialName = serialName;
        this.serializer = serializer;
        this.elementsCount = elementsCount;
    }

    public void addElement(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }

    @Override
    public String toString() {
        // Example: serialName "Pair" with elements a and b prints "Pair[a, b]" through ArrayList's
        // toString.
        return serialName + names;
    }
}
