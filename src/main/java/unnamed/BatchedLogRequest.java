/*
 * Immutable-style value wrapper around a list of log requests, whose equality, hash and text form
 * come only from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BatchedLogRequestBase {
  public final ArrayList logRequests;

  public BatchedLogRequest(ArrayList arrayList) {
    this.logRequests = arrayList;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // The class is final, so this test admits only exact BatchedLogRequest instances.
    if (!(obj instanceof BatchedLogRequest)) {
      return false;
    }
    ArrayList arrayList = ((BatchedLogRequest) obj).logRequests;
    return this.logRequests.equals(arrayList);
  }

  @Override
  public final int hashCode() {
    // XOR with 1000003 keeps equal lists mapping to equal hashes.
    return logRequests.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return "BatchedLogRequest{logRequests=" + logRequests + "}";
  }
}
