package unnamed;

/** The configuration half of a ScreenSource. */
public interface ConfigState {
}
