package unnamed;

/** Glide's Resource copy as the drawable transcode step handles it. */
public interface ResourceHandle {
}
