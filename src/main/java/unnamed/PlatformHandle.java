package unnamed;

/** A platform object that CallbackHolder kind 29 holds. */
public final class PlatformHandle {
}
