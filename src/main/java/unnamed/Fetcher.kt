/*
 * Implementers expose where their data comes from, a flow of its values, and a suspending update
 * driven by a transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A data source: Glide's DataFetcher (where its data comes from) and the DataStore the session settings live in
 * (their flow, and an update through a transform).
 */
interface Fetcher {
    fun getDataSource(): Any?

    val data: Flow<Any?>

    suspend fun fetch(transform: suspend (Any?) -> Any?): Any?
}
