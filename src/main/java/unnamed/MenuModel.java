package unnamed;

import android.view.Menu;

/** AppCompat's MenuBuilder copy: a Menu that the menu callbacks and presenters are handed. */
public interface MenuModel extends Menu {
}
