/*
 * Single-method contract turning a held resource into another under load options.
 */
package unnamed;

/** Glide's ResourceTranscoder under TypedFactory's second name. */
public interface ResourceConverter {
    HeldResource transform(HeldResource resource, LoadOptions options);
}
