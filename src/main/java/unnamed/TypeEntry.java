/*
 * Immutable record of one decode route: the data class, the resource class it decodes into and the
 * class it transcodes into, plus the decoders, transcoder and pool to use. Every field is set once
 * and stored as given.
 */
package unnamed;

import java.util.List;

/** Glide's DecodePath copy: data, resource and transcode classes, the decoders, the transcoder and the list pool. */
public final class TypeEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final ResourceFactory transcoder;
    public final Object listPool;

    public TypeEntry(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, ResourceFactory transcoder,
            Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
