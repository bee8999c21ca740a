package unnamed;

/** The expression evaluator's undefined value. */
public final class UndefinedValueObject {
}
