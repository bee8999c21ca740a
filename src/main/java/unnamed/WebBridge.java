package unnamed;

/** The local-config controller the web screen's activity-launch bridges act through (MainActivity's). */
public interface WebBridge {
}
