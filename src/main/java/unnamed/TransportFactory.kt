/*
 * Marker interface with no members, implemented by TransportFactoryImpl.
 */
package unnamed

interface TransportFactory
