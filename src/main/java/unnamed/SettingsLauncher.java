/*
 * Opens one of five system settings screens through the ErrorToaster's context, chosen by the
 * index given at construction, and returns Unit as the action result. Cases 0 to 3 open data
 * roaming, the battery-optimization exemption request for this package, the radio info screen and
 * VPN settings; any other value opens APN settings.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionManager;

import kotlin.Unit;

public final class SettingsLauncher implements Action {

    // Selects which settings screen is opened.
    public final int which;

    public final ErrorToaster errorToaster;

    public SettingsLauncher(ErrorToaster errorToaster, int i) {
        this.which = i;
        this.errorToaster = errorToaster;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        Unit unit = Unit.INSTANCE;
        ErrorToaster errorToaster = this.errorToaster;
        switch (i) {
            case 0:
                errorToaster.context.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                return unit;
            case 1:
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The package: URI names this app, so the system asks about exempting this app in
                // particular.
                intent.setData(Uri.parse("package:" + errorToaster.context.getPackageName()));
                errorToaster.context.startActivity(intent);
                return unit;
            case 2:
                Intent intent2 = new Intent("android.intent.action.MAIN");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Above API level 29 the radio info activity is addressed in the phone package; at
                // 29 and below it is addressed in the settings package.
                if (Build.VERSION.SDK_INT > 29) {
                    intent2.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo");
                } else {
                    intent2.setClassName("com.android.settings", "com.android.settings.RadioInfo");
                }
                errorToaster.context.startActivity(intent2);
                return unit;
            case 3:
                errorToaster.context.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                return unit;
            default:
                // APN settings open as a subsetting screen for the default data subscription,
                // whose id is passed as sub_id.
                Intent intent3 = new Intent("android.settings.APN_SETTINGS");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra(":settings:show_fragment_as_subsetting", true);
                intent3.putExtra("sub_id", SubscriptionManager.getDefaultDataSubscriptionId());
                errorToaster.context.startActivity(intent3);
                return unit;
        }
    }
}
