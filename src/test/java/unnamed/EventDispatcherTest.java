/*
 * Robolectric tests call EventDispatcher directly. Each dispatcher is built with a target object,
 * its class, a method name and a JVM descriptor, then invoked with the event value, and the test
 * checks the effect on the target. They cover PreferenceStore's password and uuid setters,
 * LogFormatter.toLine, and the check-user dialog's loading and text states. The last test checks
 * MainActivity.handleException, which reports the failure, logs its cause and shows a toast with
 * its message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/** The main screen's events through EventDispatcher: credential fields, the log export, the check-user dialog. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    @Test
    public void passwordAndUuidFieldsAreStoredAsTyped() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("credentials", 0);
        // The store wraps the "credentials" preferences, so its writes can be read back from them
        // directly.
        PreferenceStore store = new PreferenceStore(prefs);

        // Each dispatcher names the setter it calls, and the result is checked both in the
        // preferences and in the store's state.
        new EventDispatcher(1, store, PreferenceStore.class, "setPassword", "setPassword(Ljava/lang/String;)V", 0, 0, 23).invoke("s3cret");
        new EventDispatcher(1, store, PreferenceStore.class, "setUuid", "setUuid(Ljava/lang/String;)V", 0, 0, 24).invoke("0b9e-uuid");

        assertEquals("s3cret", prefs.getString("password", null));
        assertEquals("s3cret", store.passwordState.getValue());
        assertEquals("0b9e-uuid", prefs.getString("uuid", null));
        // Username stays empty: only the two named setters ran.
        assertEquals("", prefs.getString("username", ""));
    }

    @Test
    public void logExportWritesEachEntryThroughTheFormatter() {
        LogRecord entry = new LogRecord("Connected", 0L);
        Object line = new EventDispatcher(1, new LogFormatter(), LogFormatter.class, "toLine",
                "toLine(Lcom/core/logger/model/LogEntry;)Ljava/lang/String;", 0, 0, 19).invoke(entry);
        // The dispatcher returns the called method's result, which equals the entry's own
        // format().
        assertEquals(entry.format(), line);
    }

    @Test
    public void checkUserDialogShowsProgressThenTheResolvedMessage() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(app), null);
        ViewModelHolder holder = new ViewModelHolder();
        holder.dialog = new LoadingDialogHolder(app, binding);
        EventDispatcher handler = new EventDispatcher(1, holder, ViewModelHolder.class, "handleCheckUserEvent",
                "handleCheckUserEvent(Lcom/quatanix/presentation/viewmodel/main/CheckUserEvent;)V", 0, 0, 0);

        // Loading shows the dialog with the message hidden and the progress visible.
        handler.invoke(UiEvent.Loading.INSTANCE);
        assertTrue(holder.dialog.isShowing());
        assertEquals(View.GONE, binding.message.getVisibility());
        assertEquals(View.VISIBLE, binding.progress.getVisibility());

        // The event carries a function from template to text. Replacing "{username}" with "ana"
        // swaps the progress for the message, which then contains "ana".
        handler.invoke(new TextUiEvent(template -> template.replace("{username}", "ana")));
        assertEquals(View.VISIBLE, binding.message.getVisibility());
        assertEquals(View.GONE, binding.progress.getVisibility());
        assertTrue(((TextView) binding.message).getText().toString().contains("ana"));
    }

    @Test
    public void handledExceptionIsReportedLoggedByItsCauseAndToasted() {
        // Firebase's start (the manifest's provider) registers Crashlytics, then the screen hands a failure over.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
        com.quatanix.presentation.ui.MainActivity activity =
                screens.open();
        IllegalStateException cause = new IllegalStateException("tun refused");
        RuntimeException failure = new RuntimeException("start failed", cause);
        // Emptied before the failure is handled, so the later snapshot holds only what
        // handleException logged.
        new LogBuffer().clear();

        activity.handleException(failure);
        CrashReporter reporter = ComponentRegistry.getDefault().get(CrashReporter.class);
        // The reporter receives the outer failure itself, not its cause.
        assertTrue(reporter.core.reports.contains(failure));
        String log = new LogBuffer().snapshot().toString();
        // The log holds the cause's class and message but not the outer message, while the toast
        // shows the outer message.
        assertTrue(log, log.contains("IllegalStateException: tun refused") && !log.contains("start failed"));
        assertEquals("start failed", ShadowToast.getTextOfLatestToast());
    }
}
