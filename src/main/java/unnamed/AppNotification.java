/*
 * Value type holding a notification's title, message and image strings, with equality, hash and
 * text form all derived from the three fields.
 */
package unnamed;

public final class AppNotification {
    public final String title;
    public final String message;
    public final String image;

    public AppNotification(String title, String message, String image) {
        this.title = title;
        this.message = message;
        this.image = image;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Each field is dereferenced directly, so all three are expected to be non-null.
            return (object instanceof AppNotification) && this.title.equals(((AppNotification) object).title) && this.message.equals(((AppNotification) object).message) && this.image.equals(((AppNotification) object).image);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title's hash is scaled by 31 before the message is combined in, and the image's hash
        // is added last.
        int i = TextBuilder.hashCombine(this.title.hashCode() * 31, this.message, 31);
        return this.image.hashCode() + i;
    }

    @Override
    public final String toString() {
        return TextJoin.finish(TextBuilder.builder("AppNotification(title=", this.title, ", message=", this.message, ", image="), this.image, ")");
    }
}
