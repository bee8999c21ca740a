/*
 * Platform fragment that carries a dispatch listener, an inner fragment and a class-wide mode.
 */
package unnamed;

/** The report fragment attached to each activity (lifecycle's ReportFragment copy); it may hold another fragment. */
public class FragmentHolder extends android.app.Fragment {
    /**
     * Static, so one mode is shared by every instance.
     */
    public static int mode;
    public Object dispatchListener;
    public Object fragment;
}
