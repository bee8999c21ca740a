/*
 * Two static calls: one creates a PrecomputedText.Params.Builder for a paint, and the other builds
 * Params from it.
 */
package unnamed;

/** Builds platform PrecomputedText.Params (API 29+). */
public final class ParamsBuilderHelper {
    private ParamsBuilderHelper() {}

    public static android.text.PrecomputedText.Params.Builder newBuilder(android.text.TextPaint paint) {
        return new android.text.PrecomputedText.Params.Builder(paint);
    }

    public static android.text.PrecomputedText.Params build(android.text.PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
