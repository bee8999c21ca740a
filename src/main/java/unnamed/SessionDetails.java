/*
 * Value holder for a non-null session id, with equality, hashing and text form all based on that
 * id.
 */
package unnamed;

public final class SessionDetails {
   public final String sessionId;

   public SessionDetails(String sessionId) {
      // Calling getClass() throws NullPointerException for a null id, which lets hashCode call
      // sessionId.hashCode without a null check.
      sessionId.getClass();
      this.sessionId = sessionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionDetails)) {
         return false;
      } else {
         return EqualityChecks.areEqual(this.sessionId, ((SessionDetails)other).sessionId);
      }
   }

   @Override
   public final int hashCode() {
      return this.sessionId.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SessionDetails(sessionId=");
      builder.append(this.sessionId);
      builder.append(')');
      return builder.toString();
   }
}
