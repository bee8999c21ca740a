/*
 * Holds one ConfigHolder4 built from a fresh ConfigBuilder at class load.
 */
package unnamed;

public abstract class SharedConfig {
   public static final ConfigHolder4 INSTANCE;

   static {
      ConfigBuilder builder = new ConfigBuilder();
      INSTANCE = new ConfigHolder4(builder);
   }
}
