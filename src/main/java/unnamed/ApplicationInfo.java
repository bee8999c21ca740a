/*
 * Holds an immutable description of an application: its identifier, version, display version,
 * installation UUID, development platform and that platform's version. equals and hashCode both
 * use all six fields. Identifier and version are read without null checks, while the other four
 * accept null and match only null. toString writes every field and always writes organization as
 * the literal text null, since the class has no such field.
 */
package unnamed;

public final class ApplicationInfo extends AppInfoBase {
   public final String identifier;
   public final String version;
   public final String displayVersion;
   public final String installationUuid;
   public final String developmentPlatform;
   public final String developmentPlatformVersion;

   public ApplicationInfo(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
      this.identifier = identifier;
      this.version = version;
      this.displayVersion = displayVersion;
      this.installationUuid = installationUuid;
      this.developmentPlatform = developmentPlatform;
      this.developmentPlatformVersion = developmentPlatformVersion;
   }

   @Override
final public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ApplicationInfo) {
         // The instanceof check tests ApplicationInfo, matching the cast, so a
         // different subclass is not equal.
         ApplicationInfo app = (ApplicationInfo) other;
         // Calling equals or hashCode on an instance whose identifier or version is null throws
         // NullPointerException. The remaining four fields go through null-aware ternaries
         // instead.
         if ((this.identifier.equals(app.identifier)) 
            && (this.version.equals(app.version)) 
            && (this.displayVersion == null ? app.displayVersion == null : this.displayVersion.equals(app.displayVersion)) 
            && (this.installationUuid == null ? app.installationUuid == null : this.installationUuid.equals(app.installationUuid)) 
            && (this.developmentPlatform == null ? app.developmentPlatform == null : this.developmentPlatform.equals(app.developmentPlatform)) 
            && (this.developmentPlatformVersion == null ? app.developmentPlatformVersion == null : this.developmentPlatformVersion.equals(app.developmentPlatformVersion))) {
            return true;
         }
      }

      return false;
   }

   @Override
final public int hashCode() {
      // Each step XORs a field's hash into the running value, using 0 for null, then multiplies by
      // the prime 1000003. Because fields that are equal under equals feed in the same hashes,
      // equal objects get equal hash codes.
      int hash = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
      // The multiplier also folds in the always-null organization field
      hash = (hash ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * -721379959;
      hash = (hash ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003;
      hash = (hash ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003;
      return hash ^ (this.developmentPlatformVersion == null ? 0 : this.developmentPlatformVersion.hashCode());
   }

   @Override
final public String toString() {
      // Builds the full prefix up to the last field's label, then hands it to MessageFormat.format
      // with the platform version and the closing brace.
      StringBuilder builder = (new StringBuilder("Application{identifier=")).append(this.identifier).append(", version=").append(this.version).append(", displayVersion=").append(this.displayVersion).append(", organization=null, installationUuid=").append(this.installationUuid).append(", developmentPlatform=").append(this.developmentPlatform).append(", developmentPlatformVersion=");
      return MessageFormat.format(builder, this.developmentPlatformVersion, "}");
   }
}
