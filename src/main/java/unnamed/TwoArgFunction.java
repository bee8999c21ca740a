package unnamed;

/** kotlin.jvm.functions.Function2 under the first commit's name. */
public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
