package unnamed;

public abstract class AppState {

    /**
     * Shared holder that starts as false.
     */
    public static final TypedHolder state = new TypedHolder(Boolean.FALSE);

    /** The same holder under the name BooleanListTask reads. */
    public static final TypedHolder FALSE_VALUE = state;

    /** Whether the hotspot proxy runs (HotSpotService); observers are told on the main thread. */
    public static void setRunning(boolean running) {
        state.setValue(Boolean.valueOf(running));
    }
}
