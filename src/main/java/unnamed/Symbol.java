/*
 * An immutable record of five values for one native frame: an address, a symbol name, a file, an
 * offset and an importance number. All five are set once in the constructor.
 */
package unnamed;

/** A native stack frame's symbol as SymbolBuilder builds it. */
public final class Symbol {
    public final long address;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public Symbol(long address, String symbol, String file, long offset, int importance) {
        this.address = address;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
