package unnamed;

/** The page's window.DtUuid bridge over the credentials it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class UuidHandler {
    public final CredentialsHandlers credentials;

    public UuidHandler(CredentialsHandlers credentials) {
        this.credentials = credentials;
    }
}
