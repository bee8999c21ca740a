package unnamed;

/** Base of ViewWrapper; it declares no members. */
public class ViewComponent {
}
