package unnamed;

/** A navigation request from the main screen (connect, disconnect, settings, logs). */
public interface NavigationCommand {
}
