package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for androidx.profileinstaller's ProfileInstallReceiver (not served by the registry here): the receiver
 * whose result code the install callback sets (BroadcastReceiver.setResultCode).
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
