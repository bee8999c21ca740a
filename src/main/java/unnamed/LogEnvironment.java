/*
 * Log environments with fixed integer codes 0 to 3. The codes are read through getValue rather
 * than the ordinal, so they stay tied to their constants.
 */
package unnamed;

public enum LogEnvironment implements IntValued {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int value;

    LogEnvironment(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
