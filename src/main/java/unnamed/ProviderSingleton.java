/*
 * Provider that builds one MeasurementFlags object at construction, wraps it in a ProviderWrapper,
 * and returns the wrapper's value from get.
 */
package unnamed;

public final class ProviderSingleton implements Provider2 {
   public static final ProviderSingleton INSTANCE = new ProviderSingleton();
   public final ProviderWrapper provider;

   public ProviderSingleton() {
      MeasurementFlags flags = new MeasurementFlags();
      this.provider = new ProviderWrapper(flags);
   }

   @Override
   public final Object get() {
      return (MeasurementFlags)this.provider.value;
   }
}
