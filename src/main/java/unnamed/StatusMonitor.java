/*
 * Tracks airplane mode into a TypedHolder and turns toggle requests into timed commands. start
 * registers a receiver for airplane-mode broadcasts and sends the readiness query. apply either
 * runs the steps at once or stores them in pending and posts a role request. execute publishes an
 * Activating or Deactivating phase for each step, counts it in unsent, and sends the command now
 * or after its delay, decrementing the counter once sent, so isRunning reports whether any are
 * still outstanding. enabled is volatile because it is set from outside and read by apply on any
 * thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import androidx.lifecycle.MutableLiveData;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Watches airplane mode and publishes it in states (SubscriptionUpdate). enabled is the assistant service's
 * answer (TileCommand.VoiceInteraction "1"): only then can the app switch airplane mode itself (apply).
 */
public final class StatusMonitor {
    private final Context context;
    public final TypedHolder states;
    public volatile boolean enabled;
    /** A toggle asked for while the assistant was not ready; it runs once the monitor is enabled. */
    public PendingAction pending;
    /** Each toggle asked for while the assistant role is not held asks for the role: the assistant dialog shows it (AssistantFragment). */
    public final MutableLiveData<ConsumableEvent<Object>> roleRequests = new MutableLiveData<>();
    /** The toggle steps asked for and not yet sent to the assistant. */
    private final AtomicInteger unsent = new AtomicInteger();

    /** Whether a toggle's steps are still under way (EventDispatcher kind 27 forces no second toggle meanwhile). */
    public boolean isRunning() {
        // Counts steps whose send has not run yet, delayed ones included; e.g. two delayed steps
        // give 2 until the first fires, then 1, then 0.
        return unsent.get() > 0;
    }

    public StatusMonitor(Context context) {
        // Prefers the application context, falling back to the given one when it is null; the
        // receiver in start is registered on this context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The initial value is Idle with the current setting, so observers see a real state before
        // any broadcast arrives.
        this.states = new TypedHolder(new SubscriptionUpdate(TogglePhase.Idle, isOn()));
    }

    private boolean isOn() {
        // A missing setting is read as 0, airplane mode off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Starts following airplane mode and asks the assistant whether it is ready. */
    public void start() {
        // Each broadcast re-reads the global setting instead of the intent's extra and resets the
        // phase to Idle, ending any Activating or Deactivating phase set by execute.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                states.setValue(new SubscriptionUpdate(TogglePhase.Idle, isOn()));
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        // The flagged overload exists from API 33; RECEIVER_NOT_EXPORTED still lets system
        // broadcasts such as this one through while refusing other apps' broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // The answer reaches the screen's panel, which sets enabled (EventDispatcher kind 27's SetActiveAction).
        TileCommand.VoiceInteraction.send(context, "");
    }

    /** Runs [action] now when the assistant is ready, else keeps it as the pending one and asks for the role. */
    public void apply(PendingAction action) {
        // enabled is read once here; if it turns true just after the check, the action stays in
        // pending.
        if (enabled) {
            execute(action);
        } else {
            // A later call overwrites the earlier pending action; only the newest one is kept.
            pending = action;
            requestRole();
        }
    }

    /** Asks the screen to show the assistant dialog (the page's bridges call from their own thread). */
    public void requestRole() {
        // postValue lets any thread call this; each request is a fresh event object, though
        // several posts before the main thread runs arrive as the last one only.
        roleRequests.postValue(new ConsumableEvent<>(ViewAction2.OpenVoiceInputSettingsDialog));
    }

    /** Asks the assistant to switch airplane mode to each step's target, after the step's delay. */
    public void execute(PendingAction action) {
        for (ToggleStep step : action.steps) {
            // The phase is published before the send, with isOn still reporting the old setting;
            // the broadcast after the switch sets it back to Idle.
            states.setValue(new SubscriptionUpdate(step.target ? TogglePhase.Activating : TogglePhase.Deactivating, isOn()));
            // Incremented before scheduling, so isRunning is already true while the send waits for
            // its delay.
            unsent.incrementAndGet();
            Runnable send = () -> {
                TileCommand.AirplaneModeRequest.send(context, step.target ? "1" : "0");
                unsent.decrementAndGet();
            };
            // A zero or negative delay sends inline on the calling thread, so undelayed steps go
            // out in list order before execute returns; delayed ones fire in order of their
            // delays.
            if (step.delayMillis > 0L) {
                Scheduler.scheduleDelayed(step.delayMillis, send);
            } else {
                send.run();
            }
        }
    }
}
