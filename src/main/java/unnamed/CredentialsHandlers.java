/*
 * Wraps one PreferenceStore, fixed at construction, that the credential bridges share.
 */
package unnamed;

/** The credentials store the DtUsername/DtPassword/DtUuid bridges read and write. */
public final class CredentialsHandlers {
    public final PreferenceStore store;

    public CredentialsHandlers(PreferenceStore store) {
        this.store = store;
    }
}
