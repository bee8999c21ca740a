package unnamed;

/** The common supertype of the function interfaces (kotlin.Function's place in the merged code). */
public interface FunctionBase {
}
