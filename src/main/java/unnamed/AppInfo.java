/*
 * Carries a package's version name and code; of() reads them from PackageManager for the calling
 * package, and the Parcelable methods send them across binder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

/** An app's version: the measurement service returns it over binder, and the main screen shows it. */
public class AppInfo implements Parcelable {
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes, string first and then int; changing
            // one order without the other misreads the parcel.
            return new AppInfo(parcel.readString(), parcel.readInt());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public final String versionName;
    public final int versionCode;

    public AppInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    /** The installed package's version name and code. */
    public static AppInfo of(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Flags 0 asks only for the basic package info, which includes the version name and
            // code.
            return new AppInfo(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Asking for the caller's own package name should always find it, so the checked
            // exception is wrapped and callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    public int versionCode() {
        return versionCode;
    }

    public String versionName() {
        return versionName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(versionName);
        parcel.writeInt(versionCode);
    }
}
