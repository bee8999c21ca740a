/*
 * Immutable record of a ServiceClient, an int status code and a Bundle, all fixed at construction
 * for the step that completes the client's connection.
 */
package unnamed;

import android.os.Bundle;

/** Finishes a client's connection once its service is bound: the client, a status code and extras. */
public final class PostInitCallback {
    public final ServiceClient client;
    public final int statusCode;
    public final Bundle resolution;

    public PostInitCallback(ServiceClient client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }
}
