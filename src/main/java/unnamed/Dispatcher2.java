package unnamed;

import androidx.lifecycle.MutableLiveData;

/** An observable value of the view models: AndroidX MutableLiveData, optionally with a first value. */
public class Dispatcher2 extends MutableLiveData<Object> {
    public Dispatcher2() {
    }

    public Dispatcher2(Object value) {
        super(value);
    }
}
