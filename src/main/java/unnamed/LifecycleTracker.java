/*
 * A new tracker starts in INITIALIZED with no observers; addObserver only appends, keeps
 * duplicates and notifies nobody.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A lifecycle owner's current state and its observers. */
public class LifecycleTracker {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
    public final List<StateObserver> observers = new ArrayList<>();

    public void addObserver(StateObserver observer) {
        observers.add(observer);
    }
}
