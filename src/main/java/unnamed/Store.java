package unnamed;

/** A store the Firebase component graph provides. */
public class Store {
}
