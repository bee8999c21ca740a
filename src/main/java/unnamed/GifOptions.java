/*
 * Defines two option keys, defaulting to DecodeFormat.DEFAULT and to animation not disabled.
 */
package unnamed;

public abstract class GifOptions {
    public static final Option decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    public static final Option disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
