package unnamed;

/** The component whose class names LoggerHolder's logger. */
public final class LoggedComponent {
}
