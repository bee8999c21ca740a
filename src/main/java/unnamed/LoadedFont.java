package unnamed;

/** A font loaded from the app's assets. */
public interface LoadedFont {
}
