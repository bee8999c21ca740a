/*
 * Margin layout parameters that carry an extra index and weight per child view; the copy
 * constructor takes index from another MarginParams, and the other constructors leave index at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
  public int index = 0;

  public int weight;

  public MarginParams(MarginParams source) {
    super(source);
    this.index = source.index;
  }

  public MarginParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public MarginParams(int width, int height) {
    super(width, height);
  }

  public MarginParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }
}
