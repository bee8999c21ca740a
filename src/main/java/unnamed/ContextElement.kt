package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A coroutine context element (kotlin's AbstractCoroutineContextElement) found by a ContextKey. */
abstract class ContextElement(key: ContextKey) : AbstractCoroutineContextElement(ElementKeyOf(key))

/** The coroutine context key a ContextKey stands for: equal for the same ContextKey. */
private data class ElementKeyOf(val key: ContextKey) : CoroutineContext.Key<ContextElement>
