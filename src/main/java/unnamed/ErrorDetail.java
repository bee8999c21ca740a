package unnamed;

/** Optional detail attached to an ErrorCodeException. */
public class ErrorDetail {
}
