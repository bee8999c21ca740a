/*
 * Models a failure result whose output data is always OutputData.EMPTY; equals and hashCode depend
 * only on that data and on the exact runtime class.
 */
package unnamed;

public final class FailureResult extends ResultBase {
   public final OutputData outputData;

   public FailureResult() {
      this.outputData = OutputData.EMPTY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && FailureResult.class == other.getClass()) {
         FailureResult that = (FailureResult) other;
         return this.outputData.equals(that.outputData);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Adding 31 times the class name's hash ties the hash to the type as well as to the data.
      return this.outputData.hashCode() + FailureResult.class.getName().hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "Failure {mOutputData=" + this.outputData + "}";
   }
}
