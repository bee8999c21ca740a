/*
 * Holds the status notification's main text, optional expanded text and optional timestamp, each
 * set once in the constructor and read directly.
 */
package unnamed;

/**
 * What the status notification shows: the text, the expanded text (null for none) and the time
 * shown (null: the time of posting).
 */
public final class NotificationContent {
    public final String contentText;
    public final String bigText;
    public final Long when;

    /** {@code flags}: which parts were left to their defaults (as the caller computed them). */
    public NotificationContent(String contentText, String bigText, Long when, int flags) {
        this.contentText = contentText;
        this.bigText = bigText;
        this.when = when;
    }
}
