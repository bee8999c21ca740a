package unnamed;

import com.google.protobuf.Parser;

/** The messages' parser type: the runtime's Parser. */
public interface MessageParser<T> extends Parser<T> {
}
