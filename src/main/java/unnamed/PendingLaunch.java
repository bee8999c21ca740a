/*
 * Records which fragment, by its who string, started a launch and the request code that its result
 * must match.
 */
package unnamed;

/** FragmentManager's LaunchedFragmentInfo copy for activity results: the fragment's "who" and its request code. */
public final class PendingLaunch {
    public final String who;
    public final int requestCode;

    public PendingLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
