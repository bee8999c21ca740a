/*
 * Tests the connection log dialog under Robolectric. Before each test, the Koin container is
 * loaded with a MainViewModel2 and a ConfigRepository built over the default MMKV and this class's
 * LogBuffer. The main screen is then opened through OpenScreens, the log is reset to two lines,
 * and the log action's task opens the dialog. Each test clicks a button or a row and then reads
 * the adapter's rows, the buffer, the clipboard or the started chooser intent. Where the UI
 * updates arrive through the main looper, the test idles it first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.presentation.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connection log dialog: lines the services write to the log (LogBuffer) show in order once the log
 * action (MainActivityTask kind 25) asks for the dialog; clear, copy, share and a row's long press do what LogActions
 * and CopyLogOnLongClick do.
 */
@RunWith(RobolectricTestRunner.class)
public class LogDialogTest {
    /**
     * Closes every screen opened here and drains the app executor after each test, so a late
     * update cannot reach the next test's screen.
     */
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    /**
     * The view model is built over this same buffer, and the tests write to it directly, so its
     * lines are what the dialog lists.
     */
    private final LogBuffer log = new LogBuffer();
    private MainViewModel2 viewModel;
    private MainActivity activity;
    private LogDialogFragment fragment;

    /**
     * Wraps a ready object as a root-scope singleton definition whose factory ignores its
     * argument, so the container hands out exactly this instance.
     */
    private static DefinitionFactory single(Class<?> type, Object instance) {
        return new SingletonFactory(new Definition(ScopeDefaults.rootQualifier, ClassRefs.classOf(type), c -> instance,
                DefinitionKind.Singleton));
    }

    @Before
    public void openTheScreenWithTwoLines() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV mmkv = MMKV.defaultMMKV();
        // Written before the screen opens, so the value is already in the default MMKV when the
        // activity starts.
        mmkv.putBoolean("HAS_SAVED_DEVICE", true);
        // The store callback does nothing, and the formatter is created lazily on first use.
        LogController logger = new LogController(log, store -> { }, kotlin.LazyKt.lazy(LogFormatter::new));
        viewModel = new MainViewModel2(app, log, new StatusMonitor(app), new DeviceManager(), new ServiceComponents(),
                new DevicePrefs(mmkv), new MainViewModel(new AppInfo("1.0", 1)), logger, new UpdateScheduler(), new EventRouter(mmkv));
        ConfigRepository repository = new ConfigRepository(new ConfigSourceImpl(mmkv),
                new ConfigStoreImpl(new PreferenceStore(mmkv)), new RemoteConfigSourceImpl(mmkv));
        DefinitionModule module = new DefinitionModule();
        module.register(single(MainViewModel2.class, viewModel));
        module.register(single(ConfigRepository.class, repository));
        // The module must be loaded before screens.open(), so the activity and its fragments
        // resolve these exact instances.
        KoinHolder.container().loadModules(Arrays.asList(module), true);

        activity = screens.open();
        // The fragment is found by its tag, logger; its dialog shows only after the log action
        // runs.
        fragment = (LogDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logger");
        // The start writes its own lines (the ads start); then a service writes two.
        log.clear();
        log.write("Iniciando conexao");
        log.write("Conectado");
        // The log action button's step.
        new MainActivityTask(0, viewModel, MainViewModel2.class, "clickBtnLoggerClick", "clickBtnLoggerClick()V", 0, 0, 25).a();
        idle();
    }

    /**
     * Runs every task queued on the main looper; tests call it after a write or a click so that
     * posted row updates have run before they assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the rows from the adapter the fragment creates lazily, not from views, so they count
     * before the list is laid out.
     */
    private List<?> rows() {
        return ((LogAdapter) fragment.adapter.getValue()).items;
    }

    /**
     * Requires that something was copied first: with no primary clip, getPrimaryClip returns null
     * and this throws.
     */
    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void logActionShowsTheLinesInOrderAndNewOnes() {
        assertTrue(fragment.dialog.isShowing());
        assertEquals(2, rows().size());
        // Each row begins with a bracketed prefix, so only the text after the closing ] and a
        // space is compared.
        assertTrue(((String) rows().get(0)).endsWith("] Iniciando conexao"));
        assertTrue(((String) rows().get(1)).endsWith("] Conectado"));

        // A line written while the dialog is open must also appear, which shows the dialog keeps
        // observing the log.
        log.write("Desconectado");
        idle();
        assertEquals(3, rows().size());
        assertTrue(((String) rows().get(2)).endsWith("] Desconectado"));

        fragment.binding.closeLogButton.performClick();
        idle();
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void rowsTakeTheConfigsTextColour() {
        // A dark config from the server: light text (LogAdapter reads it through DefaultScope).
        ConfigRepository repository = activity.configCatalog();
        ((RemoteConfigSourceImpl) repository.remoteSource).save(java.util.Collections.singletonMap("text_color", "#FFFFFF"));
        // Reloading makes the repository take the saved remote value of #FFFFFF as the current
        // config.
        repository.reloadCurrentConfig();
        // The next line the log shows draws the rows again.
        log.write("Conectado");
        idle();
        RecyclerView list = (RecyclerView) fragment.binding.logRecyclerView;
        // Robolectric lays nothing out on its own; measuring and laying out at 1000 by 1000
        // creates the view holders, without which findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.dtdomau.pro.R.id.logMessageText);
        // #FFFFFF parses to Color.WHITE, so a white first row shows the new config reached the
        // adapter.
        assertEquals(android.graphics.Color.WHITE, row.getCurrentTextColor());
    }

    @Test
    public void clearEmptiesTheLogAndTheList() {
        fragment.binding.clearLogButton.performClick();
        idle();
        // The click must empty the shared LogBuffer itself, not only the adapter's list.
        assertEquals(0, log.getEntries().size());
        assertEquals(0, rows().size());
    }

    @Test
    public void copyPutsTheWholeLogOnTheClipboard() {
        fragment.binding.copyLogButton.performClick();
        String text = clipboardText();
        // The copied text is the rows joined by the platform line separator, with no separator
        // after the last row.
        assertEquals(rows().get(0) + System.lineSeparator() + rows().get(1), text);
    }

    @Test
    public void shareSendsTheLogText() {
        fragment.binding.exportLogButton.performClick();
        // Share wraps an ACTION_SEND intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(rows().get(0) + System.lineSeparator() + rows().get(1), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void longPressCopiesThatRow() {
        RecyclerView list = (RecyclerView) fragment.binding.logRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // Position 1 holds the second line, Conectado, so the clipboard must match that row's
        // shown text and end with it.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.performLongClick();
        assertEquals(((TextView) row.itemView.findViewById(com.dtdomau.pro.R.id.logMessageText)).getText().toString(), clipboardText());
        assertTrue(clipboardText().endsWith("] Conectado"));
    }
}
