/*
 * Connects broadcasts to session work and to the main screen, and drives the ads card.
 * SessionWatch and ScreenCommands each build a StateDispatchFunction and pass it every TileCommand
 * broadcast as an InteractionEvent. SessionWatch leaves the subscription for its caller to close,
 * while ScreenCommands closes its own on destroy. AdsCard reads the remaining seconds from the
 * container on every access and adds the reward to the same store.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dtdomau.pro.R
import com.quatanix.presentation.ui.MainActivity

/**
 * What runs beside a connected session follows the services' broadcasts: StateDispatchFunction's session branch over
 * the container's ServiceHolder starts the ads countdown, the ping and the session clock on Connected and stops them
 * on Stopped.
 */
object SessionWatch {
    @JvmStatic
    fun start(context: Context): Subscription {
        // The handler and its ServiceHolder are fetched once per start call, not per event.
        val handler = StateDispatchFunction(7, KoinHolder.container().get(ServiceHolder::class.java))
        return TileCommand.listen(context) { command, content, ctx -> handler(InteractionEvent(command, content), ctx) }
    }
}

/** The main screen takes the app's broadcasts through its panel (StateDispatchFunction case 4) until it is destroyed. */
object ScreenCommands {
    @JvmStatic
    fun listen(activity: MainActivity) {
        val handler = StateDispatchFunction(4, activity)
        val subscription = TileCommand.listen(activity) { command, content, ctx -> handler(InteractionEvent(command, content), ctx) }
        // Closing at ON_DESTROY ties the subscription to the activity's life without the caller
        // having to keep it.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subscription.close()
        })
    }
}

/**
 * The main screen's ads card and reward button. The card shows the connection time left (TimeoutNotifier's ads
 * seconds, which the session's ticks count down) and is redrawn on each tick's AdsTimerUpdated. The reward button's
 * request (MainActivityTask kind 28) offers a rewarded ad; one watched to the end adds two hours.
 */
class AdsCard(private val activity: MainActivity) {
    /**
     * A getter, so each read fetches the current TimeoutNotifier timer from the container instead
     * of caching one.
     */
    private val time: TimeoutSetting
        get() = KoinHolder.container().get(TimeoutNotifier::class.java).timer

    /** Shows the time left now and redraws it on each tick. */
    fun bind() {
        // The action is registered before the first show, so a tick arriving right after still
        // redraws. A second bind overwrites the same key's action.
        activity.panel.value.actions[TileCommand.AdsTimerUpdated] = Runnable { show() }
        show()
    }

    /** The time left (h:mm:ss) under its label; the progress shows only while an ad is being shown. */
    fun show() {
        val root = activity.screenRoot
        // formatElapsedTime gives h:mm:ss or mm:ss; for example, 7200 shows as 2:00:00 and 59 as
        // 00:59.
        root?.findViewById<TextView>(R.id.adsTimerText)?.text = DateUtils.formatElapsedTime(time.remaining().toLong())
        root?.findViewById<TextView>(R.id.adsRemainingText)?.text = ConfigStore.get(AppLabels.ADS_REMAINING_TIME).text()
        // Every redraw hides the progress, and this is how watchAd's spinner is cleared after
        // either outcome.
        root?.findViewById<View>(R.id.adsProgress)?.visibility = View.GONE
    }

    /** The offer: what the ad gives, and the button that shows it. */
    fun offerReward() {
        AlertDialog.Builder(activity)
            .setTitle(ConfigStore.get(AppLabels.ADS_REWARD_TITLE).text())
            .setMessage(Html.fromHtml(ConfigStore.get(AppLabels.ADS_REWARD_MESSAGE).text(), 0))
            .setPositiveButton(ConfigStore.get(AppLabels.ADS_REWARD_BUTTON).text()) { _, _ -> watchAd() }
            .show()
    }

    private fun watchAd() {
        // The label and progress change before the ad appears and stay that way until success or
        // failure calls show.
        activity.screenRoot?.findViewById<TextView>(R.id.adsRemainingText)?.text = ConfigStore.get(AppLabels.SHOWING_AD).text()
        activity.screenRoot?.findViewById<View>(R.id.adsProgress)?.visibility = View.VISIBLE
        activity.adsController().showRewarded(activity, {
            val setting = time
            // The reward is added to the value read now: 300 seconds left becomes 7500.
            setting.store.put(setting.remaining() + REWARD_SECONDS, setting.key)
            show()
            activity.toastSuccess(ConfigStore.get(AppLabels.ADS_REWARD_SUCCESS).text())
        }, {
            show()
            activity.toastError(ConfigStore.get(AppLabels.ADS_REWARD_ERROR).text())
        })
    }

    companion object {
        /** The reward: two hours of connection time. */
        const val REWARD_SECONDS = 2 * 60 * 60
    }
}
