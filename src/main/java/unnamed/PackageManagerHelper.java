/*
 * Reaches a context's PackageManager in three ways: from wraps it in a PackageManagerWrapper, get
 * builds a helper bound to the context, and getPackageInfo looks up application info through it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Package manager look-ups of a context. */
public final class PackageManagerHelper {
    public final Context context;

    public PackageManagerHelper(Context context) {
        this.context = context;
    }

    public static PackageManagerWrapper from(Context context) {
        return new PackageManagerWrapper(context.getPackageManager());
    }

    public static PackageManagerHelper get(Context context) {
        return new PackageManagerHelper(context);
    }

    /** The application info of a package (flags as PackageManager takes them). */
    public ApplicationInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        // The arguments swap order: flags come first here but second in getApplicationInfo. The
        // result is ApplicationInfo, and an unknown package throws NameNotFoundException.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
