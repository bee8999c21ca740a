package unnamed;

/** A lazily iterated sequence (kotlin's Sequence). */
public interface Collection extends kotlin.sequences.Sequence {
}
