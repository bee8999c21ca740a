package unnamed;

/** Abstract base of the Crashlytics application descriptor (ApplicationInfo). */
public abstract class AppInfoBase {
}
