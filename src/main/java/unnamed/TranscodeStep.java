/*
 * Single method that maps a ResourceHandle plus DecodeOptions to another ResourceHandle.
 */
package unnamed;

/** Glide's drawable transcode step copy: wraps a decoded resource as a drawable resource. */
public interface TranscodeStep {
    ResourceHandle wrapDrawable(ResourceHandle drawable, DecodeOptions options);
}
