/*
 * Immutable host and port pair whose equality and hash both depend on the two fields, so it can
 * serve as a map key. The constructor rejects a null host by calling getClass on it, which throws
 * NullPointerException.
 */
package unnamed;

public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        host.getClass();
        this.host = host;
        this.port = port;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Address)) return false;
        Address that = (Address)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.host, that.host)) return false;
        if (this.port != that.port) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: host "a" (hash 97) with port 80 gives 97 * 31 + 80 = 3087.
        int result = this.host.hashCode() * 31;
        result += Integer.hashCode(this.port);
        return result;
    }

    @Override
    public final String toString() {
        return "Address(host=" + this.host + ", port=" + this.port + ")";
    }
}
