/*
 * Supplies a preferences store when invoked: kind 0 resolves a DataStore file named after the
 * owner, any other kind opens private SharedPreferences named by the source string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider extends LambdaBase implements Action {
    public final Object source;
    public final Context context;
    public final int kind;

    public PreferencesProvider(Context context, Object obj, int i) {
        super(0);
        this.kind = i;
        this.context = context;
        this.source = obj;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // An owner named settings maps to settings.preferences_pb.
                return DataStoreFiles.forName(context, ((PreferencesOwner) this.source).name.concat(".preferences_pb"));
            default:
                SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.source, Context.MODE_PRIVATE);
                // getClass() throws NullPointerException if the platform returned null.
                sharedPreferences.getClass();
                return sharedPreferences;
        }
    }
}
