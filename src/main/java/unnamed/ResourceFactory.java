/*
 * One method maps a held resource, under load options, to another.
 */
package unnamed;

/** Glide's ResourceTranscoder copy: one resource turned into another. */
public interface ResourceFactory {
    HeldResource transform(HeldResource resource, LoadOptions options);
}
