/*
 * Holds a kind and the DataConverter a load would use, both final and set once at construction,
 * and can be passed wherever a DataLoader is expected.
 */
package unnamed;

/** Glide's ByteArrayLoader copy: a loader over a data converter. */
public class ConverterLoader implements DataLoader {
    public final int kind;
    public final DataConverter converter;

    public ConverterLoader(int kind, DataConverter converter) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override
    public boolean accepts(Object model) {
        throw new UnsupportedOperationException("accepts");
    }

    @Override
    public ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options) {
        throw new UnsupportedOperationException("buildRequest");
    }
}
