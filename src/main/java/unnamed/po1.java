package unnamed;

import java.io.IOException;

/** Object encoder as the shrunk name po1: writes a value's fields into an encoder context. */
public interface po1 {
    void a(Object value, Object context) throws IOException;
}
