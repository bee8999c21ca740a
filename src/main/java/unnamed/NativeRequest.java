package unnamed;

/** A request object handed over from native code. */
public class NativeRequest {
}
