package unnamed;

/** AppCompat's MenuItemImpl copy, as the hover listener is handed it. */
public class MenuEntry {
}
