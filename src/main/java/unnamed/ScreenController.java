/*
 * Renders observed state onto the classic layout's views. Callers run initialize once, start the
 * two message observers, and feed each observed value through one of the on… methods. Every text
 * comes from ConfigStore labels, some parsed as HTML. Messages arrive as ConsumableEvents that are
 * marked consumed when shown, so a redelivered event never shows twice.
 */
package unnamed;

import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

/**
 * Shows the main screen's state in the classic layout: the selected config (or the "no config selected" label), the
 * status card and the IP/ping/CDN lines, the connect button's label, the credentials, and the messages the view
 * model and the config repository publish.
 */
public final class ScreenController {
    public final HomeViewHolder viewHolder;
    public final LifecycleOwner owner;
    public final MainViewModel2 viewModel;
    public final ConfigRepository configs;
    public final PreferenceStore credentials;
    public final Executor scheduler;

    public ScreenController(HomeViewHolder viewHolder, LifecycleOwner owner, MainViewModel2 viewModel,
            ConfigRepository configs, PreferenceStore credentials, Executor scheduler) {
        this.viewHolder = viewHolder;
        this.owner = owner;
        this.viewModel = viewModel;
        this.configs = configs;
        this.credentials = credentials;
        this.scheduler = scheduler;
    }

    /** The fixed texts: the fields' hints, secret fields hidden, and the state no observer has set yet. */
    public void initialize() {
        viewHolder.usernameInput.setHint(ConfigStore.get(AppLabels.USERNAME).text());
        viewHolder.passwordInput.setHint(ConfigStore.get(AppLabels.PASSWORD).text());
        viewHolder.uuidInput.setHint(ConfigStore.get(AppLabels.UUID).text());
        viewHolder.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewHolder.uuidInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // With no config published yet, the name field shows the "no config selected" label
        // instead of staying blank; a later observed value replaces it.
        if (configs.currentConfig.getValue() == null) {
            onCurrentConfig(null);
        }
    }

    /** The view model's one-time results (stateSubject): a message is shown once. */
    public void observeScreenEvents() {
        // Both observers route into onMessageEvent, and LiveData stops delivering once owner is
        // destroyed.
        viewModel.stateSubject.observe(owner, this::onMessageEvent);
    }

    /** The config repository's errors are shown once each. */
    public void observeConfigErrors() {
        configs.errorState.observe(owner, this::onMessageEvent);
    }

    /** A one-time event carrying a message (an EventRecord or text) is shown once as a toast. */
    public void onMessageEvent(Object value) {
        // Values that aren't ConsumableEvents are ignored, as are events already consumed, so
        // LiveData's redelivery to a new observer shows nothing again.
        if (!(value instanceof ConsumableEvent)) {
            return;
        }
        ConsumableEvent<?> event = (ConsumableEvent<?>) value;
        if (event.consumed) {
            return;
        }
        Object content = event.value;
        if (content instanceof EventRecord) {
            // Only EventRecord or text content marks the event consumed; any other content stays
            // unconsumed and shows nothing.
            event.consumed = true;
            EventRecord record = (EventRecord) content;
            // Only the Error type gets the error toast; every other type gets the info toast.
            if (record.getType() == ResultCallback.Error) {
                Toaster.showError(viewHolder.rootView.getContext(), record.getMessage());
            } else {
                Toaster.showInfo(viewHolder.rootView.getContext(), record.getMessage());
            }
        } else if (content instanceof CharSequence) {
            event.consumed = true;
            Toaster.showInfo(viewHolder.rootView.getContext(), (CharSequence) content);
        }
    }

    /** The selected config's name and mode, or the "no config selected" label when none is chosen. */
    public void onCurrentConfig(ConfigModel config) {
        if (config == null) {
            viewHolder.selectedConfigNameText.setText(Html.fromHtml(ConfigStore.get(AppLabels.CONFIG_NOT_SELECTED).text(), 0));
            // The mode line is cleared so the previous config's mode doesn't remain under the
            // label.
            viewHolder.selectedConfigModeText.setText("");
            return;
        }
        viewHolder.selectedConfigNameText.setText(config.getName());
        viewHolder.selectedConfigModeText.setText(config.getConfig().getMode());
    }

    /**
     * The connect button reads stop while connected, start otherwise; the lockable views follow. The CDN card counts
     * the CDN list the start read (the settings store's), and is empty while disconnected.
     */
    public void onConnected(Boolean connected) {
        // A null value counts as disconnected.
        boolean on = Boolean.TRUE.equals(connected);
        viewHolder.vpnToggleButton.setText(ConfigStore.get(on ? AppLabels.BTN_STOP : AppLabels.BTN_START).text());
        // While connected, the count is read again from the settings store on every call, passing
        // false. Example: three loaded servers show CDN_COUNT formatted with 3.
        viewHolder.cdnCountText.setText(on ? ConfigStore.format(AppLabels.CDN_COUNT,
                KoinHolder.container().get(SettingsStoreImpl.class).loadServers(false).size()).text() : "");
        // Every lockable view but the toggle is disabled while connected, so the toggle stays
        // usable to stop. Each entry must be a View or the cast throws.
        for (Object view : viewHolder.lockableViews) {
            if (view != viewHolder.vpnToggleButton) {
                ((View) view).setEnabled(!on);
            }
        }
    }

    /**
     * The status card's label and colour, the IP card ("{NETWORK}: {IP}" once a local IP is known) and the ping card
     * ("Ping: Nms"; empty for "00", the result the session's ping sends before its first measurement and at its stop).
     */
    public void onStatus(LogEntry state) {
        viewHolder.vpnStatusText.setText(Html.fromHtml(state.vpnStateText, 0));
        viewHolder.vpnStatusText.setTextColor(state.vpnStateColor);
        // A null or empty local IP leaves the IP line empty.
        boolean ip = state.localIpAddress != null && !state.localIpAddress.isEmpty();
        viewHolder.localIpText.setText(ip ? NetworkInfo.displayLine(state.networkName, state.localIpAddress) : "");
        // Example: "42" shows PING_MESSAGE formatted with "42", while null, "" and "00" clear the
        // line.
        boolean ping = state.pingResult != null && !state.pingResult.isEmpty() && !"00".equals(state.pingResult);
        viewHolder.pingText.setText(ping ? Html.fromHtml(ConfigStore.format(AppLabels.PING_MESSAGE, state.pingResult).text(), 0) : "");
    }

    /** The app version, told on the update button (its description). */
    public void onVersion(VersionInfo info) {
        // Example: name "1.2" and code 12 give "1.2 (12)".
        viewHolder.updateActionButton.setContentDescription(info.versionName + " (" + info.versionCode + ")");
    }

    /** A stored credential is put in its field unless the field already shows it (typing stores it). */
    public void onCredential(EditText field, String value) {
        // null becomes "", so a missing credential clears the field.
        String text = value == null ? "" : value;
        // Equal text is left alone, so a value echoed back from typing doesn't reset the cursor.
        // When text is set, the cursor moves to its end.
        if (!text.contentEquals(field.getText())) {
            field.setText(text);
            field.setSelection(text.length());
        }
    }
}
