/*
 * Wraps a binder in a Messenger so the handle can be passed in a Parcel. Equality and hashing both
 * go through the underlying binder, so two handles built from the same binder compare equal and
 * hash alike.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerHandle implements Parcelable {
   public static final Creator<MessengerHandle> CREATOR = new MessengerHandleCreator(6);
   public final Messenger messenger;

   public MessengerHandle(IBinder binder) {
      this.messenger = new Messenger(binder);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other != null) {
         try {
            Messenger current = this.messenger;
            // Any argument that is not a MessengerHandle throws ClassCastException on this cast,
            // which is caught, so equals returns false.
            if (current.getBinder().equals(((MessengerHandle)other).messenger.getBinder())) {
               result = true;
               return result;
            }
         } catch (ClassCastException ignored) {
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      Messenger current = this.messenger;
      return current.getBinder().hashCode();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Messenger current = this.messenger;
      // Only the binder is written; describeContents returns 0 because no file descriptors are
      // flattened.
      parcel.writeStrongBinder(current.getBinder());
   }
}
