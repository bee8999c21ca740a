/*
 * Collects fields for a Symbol and builds it only when symbol is non-null and all three initBits
 * are set; otherwise it fails through Preconditions naming the unset properties.
 */
package unnamed;

/**
 * Builder for {@link Symbol}. The low three bits of initBits record whether address, offset
 * and importance were set.
 */
public final class SymbolBuilder {

    public String symbol;

    public String file;

    public long address;

    public long offset;

    public int importance;

    public byte initBits;

    public final Symbol build() {
        // 0b111 requires bits 0, 1 and 2 together; file is never checked here.
        if (initBits == 0b111
                && symbol != null) {
            return new Symbol(address, symbol, file, offset, importance);
        }

        StringBuilder missing = new StringBuilder();

        if ((initBits & 0b1) == 0) {
            missing.append("");
        }
        if (symbol == null) {
            missing.append(" symbol");
        }
        if ((initBits & 0b10) == 0) {
            missing.append(" offset");
        }
        if ((initBits & 0b100) == 0) {
            missing.append(" importance");
        }
        Preconditions.fail(StringUtils.concat("Missing required properties:", missing));
        return null;
    }

}
