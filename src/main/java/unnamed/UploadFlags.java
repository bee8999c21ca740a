/*
 * Holds one boolean flag, defaulting to false, created once at class load.
 */
package unnamed;

public final class UploadFlags {
    public static final FlagValue uploadOnBackgroundedFlag = FlagSources.factory.createFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
