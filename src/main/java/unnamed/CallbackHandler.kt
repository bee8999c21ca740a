/*
 * Routes dynamic-proxy calls by method name: onSuccess reaches the success callback and onError
 * the error callback, while calls under any other name do nothing.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class CallbackHandler(
    private val successCallback: SuccessCallback,
    private val errorCallback: ErrorCallback,
) : InvocationHandler {

    override fun invoke(
        proxy: Any?,
        method: Method,
        args: Array<out Any?>?,
    ): Any? {
        when (method.name) {
            "onSuccess" -> {
                successCallback.onSuccess()
            }

            "onError" -> {
                // A missing or non-string first argument falls back to the unexpected-error label.
                val message =
                    args?.getOrNull(0) as? String
                        ?: ConfigStore[AppLabels.UNEXPECTED_ERROR]
                errorCallback.onError(message)
            }
        }

        // Every call yields null, whatever its method name.
        return null
    }
}
