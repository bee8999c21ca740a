/*
 * Singleton provider whose get returns the UploadFlags held by a ProviderWrapper built once with
 * the instance.
 */
package unnamed;

public final class InstanceHolder implements Provider2 {
  public static final InstanceHolder INSTANCE = new InstanceHolder();

  public final ProviderWrapper provider = new ProviderWrapper(new UploadFlags());

  @Override
  public final Object get() {
    return (UploadFlags) this.provider.value;
  }
}
