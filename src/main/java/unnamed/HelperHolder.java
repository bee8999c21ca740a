package unnamed;

public abstract class HelperHolder {
    /**
     * One shared instance, created when the class loads.
     */
    public static final SessionHelper helper = new SessionHelper(3);
}
