package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

// Stand-ins for the app's Google Mobile Ads wrappers (the ads SDK can't be had here): no ad is ever served.

/**
 * The ads slots of the main screen: no banner is loaded, and no interstitial is shown (the service refuses). No
 * rewarded ad is loaded either, so showing one fails, unless a test itself marks one [rewardedAdLoaded]: that one
 * is then reported watched to the end (the reward earned) once.
 */
class AdsController {
    @JvmField val banner: AdsBanner? = null

    /** Whether a rewarded ad is ready to show: only a test sets it; nothing here loads one. */
    @JvmField var rewardedAdLoaded = false

    fun showInterstitial(activity: Activity): Boolean = false

    /** Shows the loaded rewarded ad: [onEarned] when it was watched, else [onFailed] (no ad to show). */
    fun showRewarded(activity: Activity, onEarned: Runnable, onFailed: Runnable) {
        if (rewardedAdLoaded) {
            rewardedAdLoaded = false
            onEarned.run()
        } else {
            onFailed.run()
        }
    }
}

/** A loaded banner and its binding. */
class AdsBanner(@JvmField val binding: AdsBannerBinding?)

/** The banner's views: the container the ad goes in. */
class AdsBannerBinding(@JvmField val adContainer: View?)

/** Starts the ads SDK: nothing is loaded, and the start reports ready at once, as the app's start waits for. */
class AdsInitializer(@JvmField val context: Context) {
    fun initialize(onReady: () -> Any?) {
        onReady()
    }
}
