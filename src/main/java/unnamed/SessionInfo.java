/*
 * An immutable value holding one session's identifiers, its index, an event timestamp in
 * microseconds, a data collection status, and a Firebase installation ID and auth token. equals,
 * hashCode and toString cover all seven fields, so two instances with equal fields behave as the
 * same value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {

    public final String sessionId;

    public final String firstSessionId;

    public final int sessionIndex;

    public final long eventTimestampUs;

    public final DataCollectionStatus dataCollectionStatus;

    public final String firebaseInstallationId;

    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // Only sessionId, firstSessionId and the token are null-checked. equals and hashCode call
        // methods on dataCollectionStatus and firebaseInstallationId directly, so those two must
        // also be non-null or comparisons throw.
        sessionId.getClass();
        firstSessionId.getClass();
        firebaseAuthenticationToken.getClass();
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof matches only SessionInfo itself.
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) obj;
        // The plain field comparisons run first, so a mismatched id, index or timestamp returns
        // false before the status, installation ID and token are compared.
        if (!Intrinsics.areEqual(this.sessionId, sessionInfo.sessionId) || !Intrinsics.areEqual(this.firstSessionId, sessionInfo.firstSessionId) || this.sessionIndex != sessionInfo.sessionIndex || this.eventTimestampUs != sessionInfo.eventTimestampUs) {
            return false;
        }
        return this.dataCollectionStatus.equals(sessionInfo.dataCollectionStatus) && this.firebaseInstallationId.equals(sessionInfo.firebaseInstallationId) && Intrinsics.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in declaration order with multiplier 31 through HashMix, then
        // adds the token's hash unmixed, so equal sessions give equal hashes.
        return this.firebaseAuthenticationToken.hashCode() + HashMix.mixString((this.dataCollectionStatus.hashCode() + ((Long.hashCode(this.eventTimestampUs) + HashMix.mixInt(this.sessionIndex, HashMix.mixString(this.sessionId.hashCode() * 31, this.firstSessionId, 31), 31)) * 31)) * 31, this.firebaseInstallationId, 31);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, the auth token included.
        return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs + ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ')';
    }
}
