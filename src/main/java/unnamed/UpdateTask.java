/*
 * Redraws the notification from the host's current fields. It then reposts itself only while the
 * state is Connected and a traffic snapshot exists, so the first run after either condition fails
 * ends the loop.
 */
package unnamed;

import kotlin.Unit;

/**
 * The status notification's periodic refresh (kind 11): shows the CoreState's current title,
 * text and state again (with fresh traffic figures) and, while connected and measuring, runs
 * again 5 s later.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final CoreState host;

    public UpdateTask(int kind, CoreState host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        CoreState state = this.host;
        state.showNotification(state.title, state.text, state.state);
        if (state.state == ConnectionState.Connected && state.trafficSnapshot != null) {
            // Removing before posting leaves at most one queued run of this task, so an extra
            // run() does not double the refresh rate.
            state.mainHandler.removeCallbacks(this);
            state.mainHandler.postDelayed(this, 5000L);
        }
    }
}
