/*
 * Base for log call sites. Subclasses supply the class, method, line and file name, and toString
 * formats them as one record, leaving out the file and file path when they are null.
 */
package unnamed;

public abstract class LogSite implements SiteKey {
    public static final LogSiteConstant a = new LogSiteConstant();

    /**
     * Returns null unless a subclass overrides it, so by default toString omits the filePath part.
     */
    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogSite{ class=");
        sb.append(this.getClassName());
        sb.append(", method=");
        sb.append(this.getMethodName());
        sb.append(", line=");
        sb.append(this.getLineNumber());
        if (this.getFileName() != null) {
            sb.append(", file=");
            sb.append(this.getFileName());
        }
        if (this.getFilePath() != null) {
            sb.append(", filePath=");
            sb.append(this.getFilePath());
        }
        sb.append(" }");
        return sb.toString();
    }

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();

    public abstract String getFileName();
}
