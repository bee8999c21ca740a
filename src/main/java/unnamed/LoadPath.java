/*
 * An immutable bundle for one load: the class of the fetched data, of the decoded resource and of
 * the transcoded result, with the decode paths and the list pool; decodePaths is stored as given,
 * not copied.
 */
package unnamed;

import java.util.List;

/** Glide's LoadPath copy: data, resource and transcode classes with their decode paths and the list pool. */
public final class LoadPath {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decodePaths;
    public final Object listPool;

    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decodePaths = decodePaths;
        this.listPool = listPool;
    }
}
