package unnamed;

public abstract class AppState {

    /**
     * Shared holder that starts as false.
     */
    public static final TypedHolder state = new TypedHolder(Boolean.FALSE);
}
