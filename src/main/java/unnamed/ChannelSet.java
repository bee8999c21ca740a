package unnamed;

/** Describes a serializable structure (its name and elements). */
public interface ChannelSet {
}
