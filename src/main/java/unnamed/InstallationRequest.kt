/*
 * Each call returns a Deferred, so the token and id fetches can run concurrently and be awaited
 * separately.
 */
package unnamed

import kotlinx.coroutines.Deferred

/** Firebase Installations: the auth token and the installation id, each fetched in the background. */
interface InstallationRequest {
    fun fetchToken(): Deferred<Any?>

    fun fetchId(): Deferred<Any?>
}
