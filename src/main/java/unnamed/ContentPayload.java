/*
 * Immutable holder whose PlatformContentInfo is fixed at construction and exposed as a public
 * final field.
 */
package unnamed;

/** AndroidX ContentInfoCompat copy: wraps the platform content info. */
public final class ContentPayload {
    public final PlatformContentInfo info;

    public ContentPayload(PlatformContentInfo info) {
        this.info = info;
    }
}
