/*
 * A client-side binder proxy for a remote measurement service. Each method takes a parcel from
 * obtainParcel, writes its arguments in a fixed order and sends them under a numeric transaction
 * code. Methods that return a value use transactForReply, read an AppInfo, string, byte array or
 * typed list from the reply, and then recycle it. The others go through transactOneway. The parcel
 * carries no field names, so both the write order and the code must match what the receiving side
 * reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderHolder implements MeasurementService {
   public MeasurementServiceProxy(IBinder binder) {
      // Hands BinderHolder the binder together with the interface descriptor string that names the
      // remote interface.
      super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
   }

   @Override
   public final AppInfo fetchAppInfo(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      // The result is read out of the reply before reply.recycle() runs, since a recycled parcel
      // must not be read.
      Parcel reply = this.transactForReply(data, 21);
      AppInfo result = (AppInfo)BundleSerializer.read(reply, AppInfo.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final void setConsent(Bundle params, ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, params);
      BundleSerializer.write(data, info);
      this.transactOneway(data, 19);
   }

   @Override
   public final void setConditionalProperty(ConditionalProperty property, ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, property);
      BundleSerializer.write(data, info);
      this.transactOneway(data, 12);
   }

   @Override
   public final void logEventWithCallback(ClientInfo info, Bundle params, EventCallback callback) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      BundleSerializer.write(data, params);
      // Only the callback is written with writeNullable, so it is the one argument here that goes
      // through the null-tolerant writer.
      BundleSerializer.writeNullable(data, callback);
      this.transactOneway(data, 31);
   }

   @Override
   public final void resetData(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 18);
   }

   @Override
   public final void startCollection(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 4);
   }

   @Override
   public final List getUserProperties(String appId, String origin, String prefix, boolean includeUnset) {
      Parcel data = this.obtainParcel();
      data.writeString((String)null);
      data.writeString(origin);
      data.writeString(prefix);
      ClassLoader loader = BundleSerializer.loader;
      // The boolean is sent as an int, 1 for true and 0 for false.
      data.writeInt(includeUnset ? 1 : 0);
      Parcel reply = this.transactForReply(data, 15);
      // createTypedArrayList rebuilds each element with UserProperty.CREATOR. It returns null when
      // the reply encodes a null list.
      ArrayList result = reply.createTypedArrayList(UserProperty.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final void performMaintenance(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 25);
   }

   @Override
   public final void registerListener(ClientInfo info, ListenerCallback listener) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      BundleSerializer.write(data, listener);
      this.transactOneway(data, 30);
   }

   @Override
   public final void logEvent(EventData event, ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, event);
      BundleSerializer.write(data, info);
      this.transactOneway(data, 1);
   }

   @Override
   public final List getConditionalUserProperties(String origin, String prefix, ClientInfo info) {
      Parcel data = this.obtainParcel();
      data.writeString(origin);
      data.writeString(prefix);
      BundleSerializer.write(data, info);
      Parcel reply = this.transactForReply(data, 16);
      ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final byte[] serializeEvent(String appId, EventData event) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, event);
      // The event is written before the app id, which is the reverse of the parameter order; the
      // receiver reads fields in the order they are written.
      data.writeString(appId);
      Parcel reply = this.transactForReply(data, 9);
      // The reply carries raw bytes, which createByteArray copies into a new array.
      byte[] result = reply.createByteArray();
      reply.recycle();
      return result;
   }

   @Override
   public final void disableCollection(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 27);
   }

   @Override
   public final void endSession(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 20);
   }

   @Override
   public final List getUserPropertiesForApp(String origin, String prefix, boolean includeUnset, ClientInfo info) {
      Parcel data = this.obtainParcel();
      data.writeString(origin);
      data.writeString(prefix);
      ClassLoader loader = BundleSerializer.loader;
      // The flag sits between the two strings and the client info, so moving it would shift every
      // later read on the remote side.
      data.writeInt(includeUnset ? 1 : 0);
      BundleSerializer.write(data, info);
      Parcel reply = this.transactForReply(data, 14);
      ArrayList result = reply.createTypedArrayList(UserProperty.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final void onForeground(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 6);
   }

   @Override
   public final void registerEventHandler(ClientInfo info, HandlerKey key, EventHandler handler) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      BundleSerializer.write(data, key);
      // The handler may be null here, while info and key go through the plain write.
      BundleSerializer.writeNullable(data, handler);
      this.transactOneway(data, 29);
   }

   @Override
   public final void resetAnalyticsData(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      this.transactOneway(data, 26);
   }

   @Override
   public final void storeUserProperty(UserProperty property, ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, property);
      BundleSerializer.write(data, info);
      this.transactOneway(data, 2);
   }

   @Override
   public final void logLifecycleEvent(long timestamp, String name, String className, String appId) {
      Parcel data = this.obtainParcel();
      // This call carries only primitives and strings: one long followed by three strings.
      data.writeLong(timestamp);
      data.writeString(name);
      data.writeString(className);
      data.writeString(appId);
      this.transactOneway(data, 10);
   }

   @Override
   public final String getAppInstanceId(ClientInfo info) {
      Parcel data = this.obtainParcel();
      BundleSerializer.write(data, info);
      Parcel reply = this.transactForReply(data, 11);
      // readString returns whatever string the service wrote, which may be null.
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final List getConditionalProperties(String appId, String origin, String prefix) {
      Parcel data = this.obtainParcel();
      data.writeString((String)null);
      data.writeString(origin);
      data.writeString(prefix);
      Parcel reply = this.transactForReply(data, 17);
      ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
      reply.recycle();
      return result;
   }
}
