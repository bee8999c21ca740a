/*
 * isShowing reads back the public showing flag, which callers set directly; it starts false.
 */
package unnamed;

/** AppCompat's ActionMenuPresenter copy: whether its overflow menu shows. */
public class MenuPresenterImpl {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }
}
