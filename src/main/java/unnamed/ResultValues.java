/*
 * Single shared instance, reached through EMPTY, that accepts every model including null; the
 * constructor is private.
 */
package unnamed;

/** Glide's UnitModelLoader copy: accepts every model and loads nothing itself. */
public final class ResultValues implements DataLoader {
    /**
     * The only instance, so identity comparison against EMPTY works.
     */
    public static final ResultValues EMPTY = new ResultValues();

    private ResultValues() {
    }

    @Override
    public boolean accepts(Object model) {
        return true;
    }

    @Override
    public ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options) {
        throw new UnsupportedOperationException("buildRequest");
    }
}
