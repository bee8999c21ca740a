package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner (androidx LifecycleOwner) under the name the fragments use. */
public interface LifecycleOwner2 extends LifecycleOwner {
}
