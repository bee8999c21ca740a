/*
 * Holds one MessagePayload, exposed to Java as a plain public field.
 */
package unnamed

class PayloadWrapper(@JvmField val payload: MessagePayload)
