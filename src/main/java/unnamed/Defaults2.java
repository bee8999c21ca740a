/*
 * Holds a version code constant fixed at 0.
 */
package unnamed;

public abstract class Defaults2 {
   public static final int VERSION_CODE;

   static {
      VERSION_CODE = 0;
      Defaults2.class.getClassLoader();
   }
}
