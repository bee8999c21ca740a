/*
 * Aliases live-data types and adds a thread-aware publish helper.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** The main screen's observable values are AndroidX MutableLiveData under this name. */
typealias StateValue<T> = MutableLiveData<T>

/** Publishes [value]: at once on the main thread, else posted to it. */
fun <T> MutableLiveData<T>.emit(value: T) {
    // setValue is allowed only on the main thread, so other threads use postValue, which delivers
    // later and keeps only the newest pending value.
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

/** The main view model's account-state value (EventDispatcher kind 26). */
typealias SubscriptionState = VisibilityState
