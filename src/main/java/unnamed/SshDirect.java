/*
 * Represents the SSH_DIRECT scope as one shared instance with USERNAME credentials and enabled
 * set.
 */
package unnamed;

public final class SshDirect extends ScopeFlags {
   public static final SshDirect sshDirect = new SshDirect("SSH_DIRECT", ScopeKind.USERNAME, true);

   public SshDirect(String name, ScopeKind credentialType, boolean enabled) {
      super(name, credentialType, enabled);
   }

   @Override
   public final boolean equals(Object other) {
      // Every SshDirect equals every other, so hashCode returns a single constant to stay
      // consistent with that.
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SshDirect) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1553707938;
   }

   @Override
   public final String toString() {
      return "SshDirect";
   }
}
