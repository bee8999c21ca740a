package unnamed;

/** Guava's MoreObjects.ToStringHelper: "Name{a=1, b=2}". */
public class FieldsPrinter {
    private final StringBuilder text;
    private boolean first = true;

    public FieldsPrinter(String className) {
        this.text = new StringBuilder(className).append('{');
    }

    public FieldsPrinter add(String name, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        text.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder(text).append('}').toString();
    }
}
