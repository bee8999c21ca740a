/*
 * An ArrayList seeded with a copy of the given elements. It carries a public isMutable flag that
 * the constructor sets and the list itself never reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** protobuf's ProtobufArrayList copy: an ArrayList with the isMutable flag the messages read. */
public class AbstractProtoList extends ArrayList implements ProtoList {
    public boolean isMutable;

    public AbstractProtoList(Collection elements, boolean isMutable) {
        super(elements);
        this.isMutable = isMutable;
    }
}
