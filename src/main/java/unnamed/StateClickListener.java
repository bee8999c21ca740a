/*
 * Decides what one press of the connect button does: stop a running VPN, report a missing config,
 * ask for VPN consent, or post a start request. The checks run in that order, and each one that
 * applies returns before the next.
 */
package unnamed;

import android.content.Context;
import android.net.VpnService;
import android.view.View;

import com.quatanix.presentation.ui.MainActivity;

/**
 * Kind 27: the connect button. While a VPN runs it stops it (the connection controller, MainActivityProvider kind
 * 21). Without a selected config it shows the "no config selected" error; with one it asks for the VPN consent (the
 * connect action, MainActivityProvider kind 14), or, when consent is already given, posts the start request.
 */
public final class StateClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfigRepository configs;

    public StateClickListener(int kind, ConfigRepository configs) {
        this.kind = kind;
        this.configs = configs;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        MainActivity activity = (MainActivity) context;
        // Boolean.TRUE.equals treats a null connected value as not connected.
        if (Boolean.TRUE.equals(activity.mainViewModel().getStore().getConnected().getValue())) {
            activity.connectionControllerLazy.getValue().stop();
            return;
        }
        // Checked before consent, so consent is never asked for without a config.
        if (configs.currentConfig.getValue() == null) {
            Toaster.showError(context, ConfigStore.get(AppLabels.CONFIG_NOT_SELECTED).text());
            return;
        }
        // VpnService.prepare returns an intent while consent is missing and null once it is given.
        if (VpnService.prepare(context) != null) {
            // The connect action (MainActivityProvider kind 14): the connection controller launches the consent
            // screen, or the VPN settings prompt where no screen takes it.
            new MainActivityProvider(activity, 14).invoke();
        } else {
            // The start request goes to the activity's vpnStartRequests LiveData as a
            // ConsumableEvent.
            activity.vpnStartRequests.setValue(new ConsumableEvent<>(Boolean.TRUE));
        }
    }
}
