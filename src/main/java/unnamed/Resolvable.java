package unnamed;

/** Something resolved by the layout solver. */
public interface Resolvable {
}
