/*
 * Holds loose int, long and object fields and offers one helper that joins two ints with text
 * around them.
 */
package unnamed;

public final class IntCodec {
   public int intValue;
   public long longValue;
   public Object value;
   public int secondIntValue;

   public IntCodec(ContextHolder contextHolder) {
   }

   public IntCodec(SourceHolder sourceHolder) {
   }

   /**
    * Builds prefix, first, infix, second; extraLength only presizes the builder, so (7, 42, 3,
    * "a", "-") gives "a42-7".
    */
   public static String joinParts(int second, int first, byte extraLength, String prefix, String infix) {
      return (new StringBuilder(String.valueOf(first).length() + extraLength + String.valueOf(second).length())).append(prefix).append(first).append(infix).append(second).toString();
   }
}
