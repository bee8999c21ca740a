/*
 * getTransport builds a new Transport from name and encoding on every call, so two calls with the
 * same name give distinct objects.
 */
package unnamed

/** A datatransport copy: hands out transports by name; their events go to the scheduler callback. */
class TransportFactoryImpl : TransportFactory {
    fun getTransport(name: String, encoding: Encoding, transformer: Any?): Transport = Transport(name, encoding)

    class Transport(@JvmField val name: String, @JvmField val encoding: Encoding) {
        fun schedule(event: TransportEvent, callback: Any?) {
        }
    }
}
