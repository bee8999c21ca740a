package unnamed;

/** A logging backend known by a name ({@link #value}: the logger name or tag prefix). */
public abstract class BaseLogger2 {
    public final Object value;

    protected BaseLogger2(Object value) {
        this.value = value;
    }
}
