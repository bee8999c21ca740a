package unnamed;

import java.util.List;

/** protobuf's Internal.ProtobufList as the message copies name it: a list that may be frozen. */
public interface ProtoList extends List {
}
