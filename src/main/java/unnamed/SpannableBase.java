/*
 * Abstract Android Spannable base that declares the interface but implements none of its methods.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
