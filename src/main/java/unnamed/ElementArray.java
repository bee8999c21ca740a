package unnamed;

/** An array of elements handed to an adapter. */
public class ElementArray {
}
