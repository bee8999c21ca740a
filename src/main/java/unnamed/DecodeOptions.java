package unnamed;

/** Glide's Options copy as the drawable transcode step is handed it. */
public class DecodeOptions {
}
