/*
 * Three nested holder classes let a reader follow state, then loader, then decoder, to a
 * ByteBuffer. Every field starts null.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Glide's GifDrawable copy, as far as the bytes transcoder reads it: state.loader.decoder.data. */
public class AnimatedDrawable {
    public State state;

    public static final class State {
        public Loader loader;
    }

    public static final class Loader {
        public Decoder decoder;
    }

    public static final class Decoder {
        public ByteBuffer data;
    }
}
