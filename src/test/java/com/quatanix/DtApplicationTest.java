package com.quatanix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Container;
import unnamed.KoinHolder;

/** The start job: the manifest's application starts MMKV and the container, which hands out the app context. */
@RunWith(RobolectricTestRunner.class)
public class DtApplicationTest {
    @Test
    public void startsMmkvAndTheContainerWithTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(DtApplication.class, app.getClass());
        assertNotNull(MMKV.defaultMMKV());
        Container container = KoinHolder.container();
        assertSame(app, container.get(Application.class));
        assertSame(app, container.get(Context.class));
    }
}
