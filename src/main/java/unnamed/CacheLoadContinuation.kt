package unnamed

import kotlinx.coroutines.flow.first

/** Keeps [CacheData.value] in step with every value the store emits. */
suspend fun CacheData<*>.loadAndCollect() = store.data.collect(CacheCollector(value))

/** Reads the first value the store emits. */
suspend inline fun <T> CacheData<T>.load() = store.data.first()
