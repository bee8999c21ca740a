/*
 * Opens a connection with flag and runs connectCoroutine on it, passing lazy as deferred and flag
 * as immediate.
 */
package unnamed

suspend fun Scope.startCoroutine(flow: LocalDatabase, callback: (Any?) -> Any?, flag: Boolean, lazy: Boolean): Any? {
    return flow.withConnection(flag) { connection ->
        connection.connectCoroutine(flow, callback, lazy, flag)
    }
}
