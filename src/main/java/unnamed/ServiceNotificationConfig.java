/*
 * The notification id never changes, so only foreground distinguishes one instance from another.
 * equals, hashCode and toString are all built on that single field, and the constant id takes part
 * only in the hash and the text.
 */
package unnamed;

/**
 * Notification config with the fixed notification id 1661.
 */
public final class ServiceNotificationConfig {
    public final ForegroundConfig foreground;

    public ServiceNotificationConfig(ForegroundConfig foreground) {
        this.foreground = foreground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServiceNotificationConfig) {
                ServiceNotificationConfig that = (ServiceNotificationConfig) other;
                return foreground.equals(that.foreground);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, Integer.hashCode(1661) is 1661, so the result is 1661 * 31 +
        // foreground.hashCode(), that is, 51491 plus the foreground hash.
        int result = Integer.hashCode(1661);
        return result * 31 + foreground.hashCode();
    }

    @Override
    public final String toString() {
        return "ServiceNotificationConfig(id=1661, foreground=" + foreground + ")";
    }
}
