package unnamed;

/** Glide's Options copy as the encoders take it. */
public final class EncodeOptions {
}
