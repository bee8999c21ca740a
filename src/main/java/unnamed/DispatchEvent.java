package unnamed;

/** Firebase measurement's screen info (a screen the app shows), as DispatchTask2 hands two of them on. */
public class DispatchEvent {
}
