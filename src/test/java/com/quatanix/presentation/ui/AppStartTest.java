/*
 * Boots MainActivity under Robolectric with native graphics and checks that it reaches RESUMED on
 * the main layout. It then lays the window's decor view out at a fixed 1080 by 1920, draws it into
 * a bitmap, and writes that picture plus every visible text to target/start. The collected texts
 * are also the evidence for the label checks, so collectTexts must run after layout and before
 * those checks. The last checks read what the start work left behind in MMKV and in the log
 * buffer.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import com.dtdomau.pro.R;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import unnamed.AppLabels;
import unnamed.ConfigStore;
import unnamed.StringKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app (its manifest's application) comes up and MainActivity reaches RESUMED showing the main screen.
 * Run alone (README) it is the start command: it writes what a person sees to target/start/ (main-screen.png, texts.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void appStartsToTheMainScreen() throws Exception {
        // setup() drives the activity through create, start and resume in one call, so the
        // lifecycle check below can expect RESUMED directly.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        View root = activity.getWindow().getDecorView();
        // Finding the connect button shows that the main layout, and not another screen, was
        // inflated into the window.
        assertNotNull(root.findViewById(R.id.vpnToggleButton));

        File dir = new File("target/start");
        // The result of mkdirs is ignored because it is also false when the directory already
        // exists; only the FileOutputStream below fails if the directory is really missing.
        dir.mkdirs();
        // EXACTLY specs force the decor view into the fixed phone-sized frame whatever the
        // emulated display is. This gives the picture a known size and gives isShown real widths
        // and heights to check.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come out here only because the class runs in GraphicsMode NATIVE.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main-screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        // Texts are gathered depth-first, parents before children, one line per non-empty
        // TextView.
        collectTexts(root, texts);
        Files.write(new File(dir, "texts.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));

        // MainScreenBinder.bindScreen(false) bound the screen: no config chosen yet, the VPN disconnected, the
        // connect button ready to start.
        String shown = texts.toString();
        // Labels are compared as rendered text because a TextView shows the result of the HTML,
        // not its markup; plain does the same conversion.
        assertTrue(shown, shown.contains(plain(AppLabels.CONFIG_NOT_SELECTED)));
        assertTrue(shown, shown.contains(plain(AppLabels.DISCONNECTED)));
        assertTrue(shown, shown.contains(plain(AppLabels.BTN_START)));

        // The logo and the status, IP, ping and CDN-count cards show; the update, log, page and menu action buttons
        // show bound to the view model (MainActivityTask kinds 24-27), the update button telling the app's version.
        assertNotNull(((ImageView) root.findViewById(R.id.appLogoImage)).getDrawable());
        for (int id : new int[] {R.id.appLogoImage, R.id.vpnStatusCard, R.id.localIpCard, R.id.pingCard, R.id.cdnCountCard}) {
            assertTrue(isShown(root.findViewById(id)));
        }
        for (int id : new int[] {R.id.updateActionButton, R.id.logActionButton, R.id.pageActionButton, R.id.menuActionButton}) {
            View button = root.findViewById(id);
            // A listener being present is what shows the button was bound; being visible alone
            // would not prove it.
            assertTrue(isShown(button) && button.hasOnClickListeners());
        }
        unnamed.VersionInfo version = activity.mainViewModel().getStore().infoState.getValue();
        // The version name is fixed in the expected string while the code comes from the view
        // model's info state, so only the name part must be updated by hand when the app's version
        // changes.
        assertEquals("4.6.3 (" + version.versionCode + ")",
                String.valueOf(root.findViewById(R.id.updateActionButton).getContentDescription()));
        // MainActivityProvider's start work ran: messaging was set up once (kind 20 marks it), and the first start
        // searched for updates (kind 4: no search yet), noting when.
        assertTrue(MMKV.defaultMMKV().getBoolean("INITIALIZED", false));
        // A lastTime above zero means the start's update search ran and stored its time.
        assertTrue(MMKV.defaultMMKV().getLong("lastTime", 0L) > 0L);
        // The ads start (kind 25) reported ready: kind 16 noted it in the log.
        assertTrue(new unnamed.LogBuffer().snapshot().toString().contains("ADS Sdk initialized"));
        // close() takes the activity through to destroy, so it does not carry over into the next
        // test.
        controller.close();
    }

    /**
     * View.isShown alone is true for a visible but zero-sized view; the size checks also reject
     * views that were laid out with no room.
     */
    private static boolean isShown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static String plain(StringKey key) {
        // For example, a stored text of "<b>Start</b>" becomes "Start", which is what a TextView
        // would display.
        return Html.fromHtml(ConfigStore.get(key).text(), 0).toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // An INVISIBLE or GONE view returns before its children are visited, so a hidden group
        // hides its whole subtree from texts.txt, as it would on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so the file has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
