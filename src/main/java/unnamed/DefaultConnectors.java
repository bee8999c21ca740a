/*
 * Holds one shared anonymous Connector, which relies only on Connector's own default members.
 */
package unnamed;

/** The connector used when none is given. */
public final class DefaultConnectors {
    public static final Connector defaultConnector = new Connector() {
    };

    private DefaultConnectors() {
    }
}
