/*
 * Pairs internal event names with public ones by position: PATTERN[i] is replaced by
 * REPLACEMENT[i], so both arrays must keep the same length and order. Example: "_e" sits at index
 * 17, so it becomes "user_engagement".
 */
package unnamed;

/** Internal analytics event names (PATTERN) and their public names (REPLACEMENT), index by index. */
public final class SanitizerConfig {
    public static final String[] PATTERN = {"_cd", "_ae", "_ui", "_ug", "_in", "_au", "_cmp", "_err", "_f", "_v",
        "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_e", "_vs", "_ab"};
    public static final String[] REPLACEMENT = {"app_clear_data", "app_exception", "app_remove", "app_upgrade",
        "app_install", "app_update", "firebase_campaign", "error", "first_open", "first_visit", "in_app_purchase",
        "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
        "os_update", "session_start", "user_engagement", "screen_view", "app_background"};

    private SanitizerConfig() {
    }
}
