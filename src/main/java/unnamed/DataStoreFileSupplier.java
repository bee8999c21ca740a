/*
 * Supplies one of two data store files under the context's firebaseSessions directory, chosen by
 * kind, and calls ensureParentDirectory on the file before returning it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreFileSupplier implements Action {
    public final int kind;
    public final Context context;

    public DataStoreFileSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        // Kind 0 gives the session configs file; every other kind gives the session data file.
        switch (kind) {
            case 0:
                File file = FlowUtils.resolveFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseUtils.ensureParentDirectory(file);
                return file;
            default:
                File file2 = FlowUtils.resolveFile(context, "firebaseSessions/sessionDataStore.data");
                FirebaseUtils.ensureParentDirectory(file2);
                return file2;
        }
    }
}
