package unnamed;

/** Checks a TLS session's certificates. */
public interface CertificateChecker {
}
