package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** RecyclerView's fast-scroller parts that fade together (AlphaUpdateListener): its two drawables and the view drawing them. */
public class FadingOverlay {
    public Drawable firstDrawable;
    public Drawable secondDrawable;
    public View hostView;
}
