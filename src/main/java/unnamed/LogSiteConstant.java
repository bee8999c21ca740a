/*
 * Answers every LogSite query with fixed placeholders: marker strings for the class and method,
 * zero for the line number and null for the file name.
 */
package unnamed;

/** The log site used when none is known. */
public final class LogSiteConstant extends LogSite {
    @Override
    public String getClassName() {
        return "<unknown class>";
    }

    @Override
    public String getMethodName() {
        return "<unknown method>";
    }

    @Override
    public int getLineNumber() {
        return 0;
    }

    @Override
    public String getFileName() {
        return null;
    }
}
