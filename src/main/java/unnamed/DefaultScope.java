/*
 * Resolves a ConfigRequest through one shared KeyedValueLookup, backed by DefaultResolver and held
 * in a TypedHolder.
 */
package unnamed;

public final class DefaultScope {
   public static final DefaultScope INSTANCE = new DefaultScope();
   public static final TypedHolder lookup = new TypedHolder(new KeyedValueLookup(DefaultResolver.INSTANCE));

   public static Object resolve(ConfigRequest request) {
      // Throws NullPointerException on a null request before any lookup.
      request.getClass();
      return ((KeyedValueLookup)lookup.peek()).resolve(request);
   }
}
