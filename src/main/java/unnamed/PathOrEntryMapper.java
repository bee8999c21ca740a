/*
 * Shared mappers chosen by variant. Variant 0 turns a File into a PathValue holding its canonical
 * absolute path. Any other variant formats a Map.Entry with a PreferenceKey key as an indented
 * "name = value" line.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class PathOrEntryMapper extends ArityLambda implements ActionConsumer {
    public static final PathOrEntryMapper canonicalPathMapper = new PathOrEntryMapper(1,  0);
    public static final PathOrEntryMapper entryFormatter = new PathOrEntryMapper(1,  1);
    public final int variant;

    public PathOrEntryMapper(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object map(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    File file = (File) obj;
                    // getClass() throws NullPointerException for a null argument before any other
                    // work.
                    file.getClass();
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new PathValue(absolutePath);
                default:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    Object value = entry.getValue();
                    // byte[] values are joined with ", " instead of printing the array's identity
                    // string.
                    return "  " + ((PreferenceKey) entry.getKey()).name + " = " + (value instanceof byte[] ? ListUtils.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(entry.getValue()));
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from getCanonicalFile, leave map as they
            // are, neither declared nor wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
