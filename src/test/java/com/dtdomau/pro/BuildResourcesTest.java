/*
 * Checks under Robolectric that the running application reports the app's package name. It also
 * checks that its manifest label resolves to the same text as the app_name resource, which holds
 * only when the app's resources are loaded.
 */
package com.dtdomau.pro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links the app's resources so that Robolectric serves them under the app's package. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void appResourcesLoadUnderTheAppPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.dtdomau.pro", context.getPackageName());
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
