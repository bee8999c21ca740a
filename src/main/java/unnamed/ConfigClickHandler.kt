package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A config tap: it watches the status flag while it is set and logs the "config_click" analytics event. */
class ConfigClickHandler(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val statusFlag: StatusFlag,
    @JvmField val selectedConfig: Selection
) {
    /** The status flag, under the name the connect controller reads it by. */
    val state: StatusFlag get() = statusFlag

    class StatusFlag : MutableLiveData<Boolean>() {
        fun currentValue(): Boolean? = value

        fun current(): Boolean? = value

        fun addObserver(owner: LifecycleOwner, observer: ClickObserver) {
            observe(owner, observer)
        }
    }

    class Selection(@JvmField var config: ConfigInfo?) {
        fun current(): Any? = config
    }
}
