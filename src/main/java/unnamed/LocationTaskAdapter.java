/*
 * Bundles several unrelated callbacks whose behavior depends on the method called and on what
 * payload holds: two message factories, a binder session, a request for a remote stub, an install
 * referrer client, a future or callable, or a location result. Each method casts payload to the
 * type it needs, so a call that doesn't match the payload fails with ClassCastException.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

public final class LocationTaskAdapter implements TaskRunnable2, MessageFactory, Acceptor, Tasker, ResultListener {
   /**
    * Read only by call, where 5 is the one value handled specially.
    */
   public final int mode;
   public final Object payload;

   public LocationTaskAdapter(MessageFactorySource source) {
      this.mode = 4;
      this.payload = source.factories;
   }

   public LocationTaskAdapter(int mode, Object payload) {
      this.mode = mode;
      this.payload = payload;
   }

   @Override
   public VersionMessage createMessageFactory(Class type) {
      // Scans exactly the first two factories in order, so the first that supports the type wins;
      // the array must hold at least two.
      for(int i = 0; i < 2; ++i) {
         MessageFactory factory = ((MessageFactory[])this.payload)[i];
         if(factory.supportsMessageType(type)) {
            return factory.createMessageFactory(type);
         }
      }

      StringBuilder message = new StringBuilder("No factory is available for message type: ");
      message.append(type.getName());
      throw new UnsupportedOperationException(message.toString());
   }

   @Override
   public void runTransaction() {
      BinderInterface binder = (BinderInterface)this.payload;

      try {
         BinderSession session = (BinderSession)binder;
         Parcel data = session.obtainParcel();
         try {
            // Flag 1 makes the call one-way, so no reply parcel is passed, and the finally block
            // recycles the parcel even when transact throws.
            session.remote.transact(2, data, (Parcel)null, 1);
         } finally {
            data.recycle();
         }
      } catch (RemoteException e) {
         // one-way call; a failed transaction is ignored
      }
   }

   @Override
   public void accept(Object client, Object result) {
      try {
         LocationCallback callback = (LocationCallback)result;
         RemoteServiceStub stub = (RemoteServiceStub)((ServiceConnectionHolder)client).getService();
         ParcelableRequest request = (ParcelableRequest)this.payload;
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken(stub.descriptor);
         int flag = ParcelConstants.value;
         // A leading 0 or 1 tells the remote side whether a request follows.
         if(request == null) {
            data.writeInt(0);
         } else {
            data.writeInt(1);
            request.writeToParcel(data, 0);
         }

         try {
            stub.remote.transact(1, data, (Parcel)null, 1);
         } finally {
            data.recycle();
         }

         // The callback gets null only after transact returns; any failure reaches the caller
         // through rethrow instead.
         callback.setResult(null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public boolean isPlayStoreVersionOk() {
      InstallReferrerClient client = (InstallReferrerClient)this.payload;

      try {
         PackageManagerWrapper packageManager = PackageManagerHelper.from(client.context);
         if(packageManager == null) {
            AnalyticsLogger logger = client.logger;
            InstallReferrerClient.ensureInitialized(logger);
            logger.channel.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            return false;
         }

         int versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
         // Returns true only for a Play Store version code of at least 80837300; a missing package
         // manager or any exception logs and returns false.
         return versionCode >= 80837300;
      } catch (Exception e) {
         AnalyticsLogger logger = client.logger;
         InstallReferrerClient.ensureInitialized(logger);
         logger.channel.log("Failed to retrieve Play Store version for Install Referrer", e);
         return false;
      }
   }

   @Override
   public ListenableFuture call() {
      int currentMode = this.mode;
      Object currentPayload = this.payload;
      BaseFuture future;
      // Mode 5 wraps the callable in a task run on the background executor; every other mode
      // returns the payload as an existing future.
      switch(currentMode) {
      case 5:
         Callable callable = (Callable)currentPayload;
         future = new CallableTask(callable);
         BackgroundExecutor.INSTANCE.execute(future);
         break;
      default:
         future = (BaseFuture)currentPayload;
      }

      return future;
   }

   @Override
   public void onLocationResult(Object event) {
      LocationResultEvent resultEvent = (LocationResultEvent)event;
      LocationResult locationResult = (LocationResult)this.payload;
      LocationCallback callback = resultEvent.callback;
      List locations = locationResult.a;
      int size = locations.size();
      Location location;
      // The last entry of the list is used; an empty list completes the callback with null.
      if(size == 0) {
         location = null;
      } else {
         location = (Location)locations.get(size - 1);
      }

      // The result is set before the listener is removed, so a removal failure cannot leave the
      // caller waiting.
      callback.trySetResult(location);
      try {
         // keeps the RemoteException catch below valid
         if(false) {
            throw (RemoteException)null;
         }

         LocationClient locationClient = resultEvent.client;
         Preconditions3.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
         LocationRequestWrapper listenerKey = new LocationRequestWrapper("GetCurrentLocation", resultEvent);
         locationClient.removeListener(listenerKey, false, new LocationCallback());
      } catch (RemoteException e) {
      }
   }

   @Override
   public boolean supportsMessageType(Class type) {
      // Uses the same two-entry scan as createMessageFactory, so both agree on which types are
      // handled.
      for(int i = 0; i < 2; ++i) {
         if(((MessageFactory[])this.payload)[i].supportsMessageType(type)) {
            return true;
         }
      }

      return false;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
