/*
 * An immutable holder with two constructors for two uses. One fills only sessionId and the other
 * fills the three stored-data fields; the fields a constructor does not take stay null.
 */
package unnamed;

/**
 * Session data for two library roles: a Crashlytics event's session id, and the Firebase Sessions
 * stored data (the session, the time the app went to the background, the process data map).
 */
public final class SessionData {
    /**
     * This is null whenever the three-argument constructor was used, so readers must check which
     * form they hold.
     */
    public final String sessionId;
    public final Object sessionDetails;
    public final Object backgroundTime;
    public final Object processDataMap;

    public SessionData(String sessionId) {
        this.sessionId = sessionId;
        this.sessionDetails = null;
        this.backgroundTime = null;
        this.processDataMap = null;
    }

    public SessionData(Object sessionDetails, Object backgroundTime, Object processDataMap) {
        this.sessionId = null;
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
}
