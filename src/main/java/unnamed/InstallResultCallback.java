package unnamed;

/** Receives profile installation result codes and diagnostics. */
public interface InstallResultCallback {
    /**
     * For codes 6 to 8, extraInfo may carry the failure cause.
     */
    void onResultCode(int resultCode, Object extraInfo);

    void onDiagnosticCompressed();
}
