package unnamed;

/** The expression evaluator's null value. */
public final class NullValueObject {
}
