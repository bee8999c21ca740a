package unnamed;

/** The main view model's first event value: nothing shown yet. */
public final class VisibilityState {
}
