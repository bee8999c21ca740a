/*
 * Value object for the foreground notification's look, compared by colour and number.
 */
package unnamed;

/** How the foreground notification looks: its accent colour and the number shown (null: none). */
public final class ForegroundConfig {
    public final int color;
    /**
     * Boxed so that null can mean no number is shown; equals and hashCode handle null through
     * Objects.
     */
    public final Integer number;

    public ForegroundConfig(int color, Integer number) {
        this.color = color;
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ForegroundConfig && ((ForegroundConfig) other).color == color
                && java.util.Objects.equals(((ForegroundConfig) other).number, number);
    }

    @Override
    public int hashCode() {
        // Example: colour 2 with a null number hashes to 2*31+0 = 62, since Objects.hashCode(null)
        // is 0.
        return color * 31 + java.util.Objects.hashCode(number);
    }

    @Override
    public String toString() {
        return "ForegroundConfig(color=" + color + ", number=" + number + ")";
    }
}
