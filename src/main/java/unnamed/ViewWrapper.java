/*
 * A final ViewComponent subclass that adds no members of its own.
 */
package unnamed;

public final class ViewWrapper extends ViewComponent {
}
