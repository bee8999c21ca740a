/*
 * One shared empty list, built over Collections.emptyList with the false flag; every caller gets
 * this same instance.
 */
package unnamed;

import java.util.Collections;

/** protobuf's Internal copy: the shared frozen empty list. */
public final class ProtoInternal {
    public static final ProtoList EMPTY_LIST = new AbstractProtoList(Collections.emptyList(), false);

    private ProtoInternal() {
    }
}
