/*
 * Two untyped public fields, rawData and header, both null until assigned.
 */
package unnamed;

/** Glide's header parser copy, pooled with its data and header cleared. */
public class HeaderParser {
    public Object rawData;
    public Object header;
}
