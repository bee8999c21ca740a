/*
 * BinderHolder subclass that passes a binder, a package name and an int straight to its parent.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHandle extends BinderHolder {
  public RemoteBinderHandle(IBinder binderHandle, String packageName, int ip) {
    super(binderHandle, packageName, ip);
  }
}
