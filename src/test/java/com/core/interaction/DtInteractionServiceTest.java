/*
 * Runs the assistant service under Robolectric and checks it only from outside. Broadcasts it
 * sends under the VoiceInteraction key are collected as answers, and the last session bundle shows
 * whether a session was opened for an airplane-mode request. The second test reads the service's
 * manifest entry and its voice-interaction meta-data XML. It checks the bind permission and that
 * both services the XML names resolve as declared components. Broadcasts reach receivers only when
 * the main looper runs, so every send is followed by an idle before anything is asserted.
 */
package com.core.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.service.voice.VoiceInteractionService;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVoiceInteractionService;
import unnamed.TileCommand;

/** The assistant service: it answers the app's readiness question and opens a session for an airplane-mode request. */
@RunWith(RobolectricTestRunner.class)
public class DtInteractionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every broadcast the application has sent so far and keeps the content extra of those
     * whose key extra is the VoiceInteraction key. The list grows over the whole test and includes
     * the question sent with empty content, which is why an empty string sits between the two
     * answers.
     */
    private List<String> answers() {
        List<String> answers = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (TileCommand.VoiceInteraction.key.equals(intent.getStringExtra("key"))) {
                answers.add(intent.getStringExtra("content"));
            }
        }
        return answers;
    }

    @Test
    public void readyServiceAnswersAndSwitchesAirplaneModeThroughASession() {
        DtInteractionService service = Robolectric.buildService(DtInteractionService.class).create().get();
        ShadowVoiceInteractionService shadow = shadowOf(service);
        // Called directly, as the system would. The readiness it sets decides both the answer and
        // whether a session opens, as the shutdown half of the test shows.
        service.onReady();
        assertTrue(service.getReady());

        TileCommand.VoiceInteraction.send(app, "");
        TileCommand.AirplaneModeRequest.send(app, "1");
        // Nothing is answered before this idle, because sent broadcasts are only delivered when
        // the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        // "1" on ready, "1" for the question; its own answers are not questions, so no more follow.
        assertEquals(List.of("1", "", "1"), answers());
        assertTrue(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));

        // The size is taken here so that the later slice holds only what arrives after shutdown,
        // which must be exactly one "0".
        int before = answers().size();
        service.onShutdown();
        assertFalse(service.getReady());
        TileCommand.AirplaneModeRequest.send(app, "0");
        shadowOf(Looper.getMainLooper()).idle();
        // Shut down, it says so once and opens no session for the request.
        assertTrue(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));
        assertEquals(List.of("0"), answers().subList(before, answers().size()));
    }

    /** What the system checks before it lets the app be the assistant (VoiceInteractionServiceInfo). */
    @Test
    public void theDeclarationIsOneTheSystemAcceptsAsAnAssistant() throws Exception {
        PackageManager pm = app.getPackageManager();
        // GET_META_DATA fills the meta-data that loadXmlMetaData reads; without it the parser
        // below would be null.
        ServiceInfo info = pm.getServiceInfo(new ComponentName(app, DtInteractionService.class), PackageManager.GET_META_DATA);
        assertEquals(Manifest.permission.BIND_VOICE_INTERACTION, info.permission);
        XmlResourceParser parser = info.loadXmlMetaData(pm, VoiceInteractionService.SERVICE_META_DATA);
        // Skips the document start and any text until the first element, which must be the
        // voice-interaction-service root.
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals("voice-interaction-service", parser.getName());
        // Both the session service and the recognizer it names are the app's declared services.
        for (String attribute : new String[] {"sessionService", "recognitionService"}) {
            // The attributes are read in the Android namespace. getServiceInfo throws
            // NameNotFoundException when the named class is no declared service, and that fails
            // the test.
            String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute);
            assertNotNull(attribute, name);
            pm.getServiceInfo(new ComponentName(app, name), 0);
        }
    }
}
