/*
 * Two kinds of incoming message: data only, or one that displays a notification.
 */
package unnamed

enum class DisplayKind { DATA_MESSAGE, DISPLAY_NOTIFICATION }
