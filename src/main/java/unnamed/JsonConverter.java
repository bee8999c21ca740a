/*
 * Takes a snapshot of a builder. The factory list is copied and made unmodifiable, so later
 * changes to the builder's list never reach a converter already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Gson copy: built from its builder's settings. */
public final class JsonConverter {
    public final NamingPolicy namingPolicy;
    public final boolean escapeHtml;
    public final List factories;

    public JsonConverter(JsonConverterBuilder builder) {
        this.namingPolicy = builder.namingPolicy;
        this.escapeHtml = builder.escapeHtml;
        this.factories = Collections.unmodifiableList(new ArrayList(builder.factories));
    }
}
