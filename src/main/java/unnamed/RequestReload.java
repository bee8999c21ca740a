/*
 * A view action that wraps one NavigationCommand and compares by value. Two instances are equal
 * exactly when their requests are equal, and the hash and text both come from the request. A null
 * request makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class RequestReload implements ViewAction {
   public final NavigationCommand request;

   public RequestReload(NavigationCommand request) {
      this.request = request;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RequestReload) {
            RequestReload that = (RequestReload)other;
            if (this.request.equals(that.request)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.request.hashCode();
   }

   @Override
   public final String toString() {
      return "RequestReload(request=" + this.request + ")";
   }
}
