/*
 * A single-method contract for loading a font from an AssetManager path.
 */
package unnamed;

import android.content.res.AssetManager;

public interface FontLoader {
    public LoadedFont loadFont(AssetManager assetManager, String path);
}
