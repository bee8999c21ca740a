package unnamed;

/** The page's window.DtPassword bridge over the credentials it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class PasswordHandler {
    public final CredentialsHandlers credentials;

    public PasswordHandler(CredentialsHandlers credentials) {
        this.credentials = credentials;
    }
}
