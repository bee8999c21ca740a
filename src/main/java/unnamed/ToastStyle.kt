/*
 * Two toast styles; only Error changes behavior, by getting the long duration.
 */
package unnamed

enum class ToastStyle { Error, Success }
