/*
 * Both values are final and set only by the constructor; who is kept as given, with no null check.
 */
package unnamed;

/** FragmentManager's LaunchedFragmentInfo copy: which fragment started a request and its code. */
public final class LaunchedFragment {
    public final String who;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
