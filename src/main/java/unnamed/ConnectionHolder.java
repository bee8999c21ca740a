/*
 * Pairs a remote address with a fresh IndexedTable built with argument 3.
 */
package unnamed;

public final class ConnectionHolder {

    public final RemoteAddress address;

    public final IndexedTable table;

    public ConnectionHolder(RemoteAddress address) {
        this.address = address;
        this.table = new IndexedTable(3);
    }
}
