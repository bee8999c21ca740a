/*
 * An exception type that carries only a message.
 */
package unnamed

class FileUriException(message: String) : Exception(message)
