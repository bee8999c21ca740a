/*
 * Two-value enum; its ordinal order is Success first, then Error.
 */
package unnamed;

/** How a status message reads: a success or an error (its toast and colour follow). */
public enum ResultCallback {
    Success,
    Error
}
