package unnamed;

/**
 * Network conditions that a task requires.
 */
public enum NetworkType {
    /** No constraint has been declared. */
    NOT_REQUIRED,

    /** Any functioning network connection is required. */
    CONNECTED,

    /** An unmetered network connection is required. */
    UNMETERED,

    /** A non roaming network connection is required. */
    NOT_ROAMING,

    /** Any metered network connection is required. */
    METERED,

    /** A temporarily non-metered network connection is required. */
    TEMPORARILY_UNMETERED
}
