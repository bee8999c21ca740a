/*
 * A LiveData subclass for view-model state. The no-arg constructor starts without a value, and the
 * other seeds one that observers receive when they attach.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** An observable value of the view models: AndroidX MutableLiveData, optionally with a first value. */
public class Dispatcher2 extends MutableLiveData<Object> {
    /** LiveData's post-value hand-off as its posted runnable reads it: the lock, the posted value, the empty marker. */
    public static final Object NOT_SET = new Object();
    /**
     * A private sentinel distinct from null, so a posted null can be told apart from nothing
     * posted.
     */
    public final Object lock = new Object();
    /**
     * volatile so a value written from another thread is visible to the main thread that reads it.
     */
    public volatile Object pendingValue = NOT_SET;

    public Dispatcher2() {
    }

    public Dispatcher2(Object value) {
        super(value);
    }

    /** The value's setter under its shrunk name (emit: set on the main thread, posted from any other). */
    public void h(Object value) {
        // Routes through emit, which sets directly on the main thread and posts from any other.
        StateValueKt.emit(this, value);
    }
}
