package unnamed;

/** A constraint connection of a widget: its owner, type, margin and target connection. */
public class Connection {
    public ConstraintWidget owner;
    public int type;
    public int margin;
    public Connection target;

    public int getMargin() {
        return margin;
    }
}
