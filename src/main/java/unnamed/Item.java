package unnamed;

/** The element an Acceptor2 receives. */
public class Item {
}
