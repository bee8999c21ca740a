package unnamed;

/** A location result delivered to a location listener. */
public final class LocationResultEvent {
}
