package unnamed;

/** Firebase Sessions' SessionsActivityLifecycleCallbacks copy: an activity lifecycle adapter. */
public class ActivityCallbacks extends ActivityLifecycleAdapter {
}
