/*
 * Value class over two collection switches and a sampling rate, with equals, hashCode and toString
 * written by hand in the style of a Kotlin data class.
 */
package unnamed;

/** Whether performance and crash data collection are on, and the sampling rate in use. */
public final class DataCollectionStatus {
    public final boolean performance;
    public final boolean crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(boolean performance, boolean crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, and since the class is final no subclass can make equality
        // one-sided.
        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus status = (DataCollectionStatus) other;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, keeping
        // equals consistent with Double.hashCode.
        return performance == status.performance && crashlytics == status.crashlytics
            && Double.compare(sessionSamplingRate, status.sessionSamplingRate) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31: (h(performance) * 31 +
        // h(crashlytics)) * 31 + h(rate), where Boolean.hashCode gives 1231 for true and 1237 for
        // false.
        return (Boolean.hashCode(performance) * 31 + Boolean.hashCode(crashlytics)) * 31 + Double.hashCode(sessionSamplingRate);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + performance + ", crashlytics=" + crashlytics
            + ", sessionSamplingRate=" + sessionSamplingRate + ')';
    }
}
