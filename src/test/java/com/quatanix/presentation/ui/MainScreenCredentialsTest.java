/*
 * Checks the main screen's credential fields in two ways. Values typed into the password, UUID and
 * username inputs must survive one activity being destroyed and a new one being opened. The eye
 * icon must switch the password between masked and plain, swapping its own icon each time. The
 * first controller is fully destroyed before the second screen opens, so the kept values must be
 * stored outside the activity.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.dtdomau.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's credential fields (MainScreenBinder's bindings): what is typed is kept, secrets can be shown. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCredentialsTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    @Test
    public void typedPasswordAndUuidComeBackAfterARestart() {
        // This activity is built directly rather than through the rule so the test can drive it
        // through pause, stop and destroy, letting any saving on those steps run.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.passwordInput)).setText("s3cret-pass");
        ((EditText) first.get().findViewById(R.id.uuidInput)).setText("0b7e2c1a-uuid");
        ((EditText) first.get().findViewById(R.id.usernameInput)).setText("alice");
        first.pause().stop().destroy();

        MainActivity again = screens.open();
        assertEquals("s3cret-pass", ((EditText) again.findViewById(R.id.passwordInput)).getText().toString());
        assertEquals("0b7e2c1a-uuid", ((EditText) again.findViewById(R.id.uuidInput)).getText().toString());
        assertEquals("alice", ((EditText) again.findViewById(R.id.usernameInput)).getText().toString());
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        MainActivity activity = screens.open();
        EditText password = activity.findViewById(R.id.passwordInput);
        ImageView eye = activity.findViewById(R.id.passwordVisibilityToggle);
        // The password starts out masked.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        eye.performClick();
        // A null transformation method means the raw text is shown.
        assertNull(password.getTransformationMethod());
        // getCreatedFromResId tells which drawable resource the icon now uses; the slashed eye
        // marks the shown state.
        assertEquals(R.drawable.ic_eye_slash, org.robolectric.Shadows.shadowOf(eye.getDrawable()).getCreatedFromResId());

        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_eye, org.robolectric.Shadows.shadowOf(eye.getDrawable()).getCreatedFromResId());
    }
}
