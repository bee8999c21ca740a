/*
 * Each request owns a fresh Completion, so each answer resolves its own TaskResult. All other
 * fields are fixed at construction.
 */
package unnamed;

import android.os.Bundle;

/** A request to a Play services messenger: its id, what, data and the completion its answer sets. */
public final class IpcRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final Completion completion = new Completion();

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        // oneWay is always printed as false; no field of this class can make it true.
        return "Request { what=" + what + " id=" + requestId + " oneWay=false}";
    }

    /** The completion of a request: its task. */
    public static final class Completion {
        public final TaskResult task = new TaskResult();
    }
}
