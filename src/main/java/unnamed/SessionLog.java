/*
 * Holds one static java.util.logging logger, named after SessionHelper's class, for shared use.
 */
package unnamed;

import java.util.logging.Logger;

/** The logger of the TLS handshake details. */
public final class SessionLog {
    public static final Logger logger = Logger.getLogger(SessionHelper.class.getName());

    private SessionLog() {
    }
}
