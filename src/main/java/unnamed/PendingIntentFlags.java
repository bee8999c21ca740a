/*
 * Flag value fixed when the class loads: nonzero on API level 31 and above, zero below.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
