package unnamed;

/** The page's window.DtUsername bridge over the credentials it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class UsernameHandler {
    public final CredentialsHandlers credentials;

    public UsernameHandler(CredentialsHandlers credentials) {
        this.credentials = credentials;
    }
}
