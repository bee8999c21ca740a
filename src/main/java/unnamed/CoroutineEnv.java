/*
 * processors is read once when the class is initialized, so later changes in available processors
 * are not seen; the private constructor allows no instances.
 */
package unnamed;

/** Coroutine environment values: the number of processors the default dispatchers size their pools by. */
public abstract class CoroutineEnv {
    public static final int processors = Runtime.getRuntime().availableProcessors();

    private CoroutineEnv() {
    }
}
