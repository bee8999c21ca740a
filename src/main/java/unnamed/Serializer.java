package unnamed;

/** Trims a stack trace before it is written: repeated blocks of frames are collapsed. */
public interface Serializer {
    default StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] elements) {
        throw new UnsupportedOperationException("collapseRepeatedFrames");
    }
}
