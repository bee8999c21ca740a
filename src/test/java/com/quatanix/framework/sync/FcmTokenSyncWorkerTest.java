/*
 * Calls the FCM token sync workers' doWork directly, outside WorkManager scheduling, against a
 * recording HTTP server. The server's URL reaches the upload through a system property, and a
 * fixed device id is set before each test. The one-shot worker takes its token from input data and
 * maps the upload outcome to success, retry or failure. The monthly worker reads the current token
 * by itself. Opening the main screen twice must leave exactly one monthly work request in the
 * WorkManager database.
 */
package com.quatanix.framework.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;


import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quatanix.presentation.ui.MainActivity;
import unnamed.AppPrefs;
import unnamed.BackendTokenStore;
import unnamed.RecordingServer;

/** The FCM token sync workers upload the token with the device id, and ask for a retry when it fails. */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenSyncWorkerTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();
    private RecordingServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new RecordingServer("/fcm/token");
        System.setProperty(BackendTokenStore.URL_PROPERTY, server.origin() + "/fcm/token");
        context = RuntimeEnvironment.getApplication();
        // Set before each test, so every uploaded body carries device-42.
        AppPrefs.setDeviceId("device-42");
    }

    @After
    public void tearDown() {
        server.server.stop(0);
        System.clearProperty(BackendTokenStore.URL_PROPERTY);
    }

    /**
     * Builds worker parameters by hand so that doWork can be called synchronously. It passes a
     * random id, the given input, no tags, a run attempt and generation of 0, and a single-thread
     * background executor. The remaining collaborators are null, and these tests' doWork calls
     * never reach them.
     */
    private static WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
            0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    @Test
    public void queuedTokenIsUploadedWithTheDeviceId() {
        Data input = new Data.Builder().putString("token", "fcm-token-1").build();
        // doWork runs on the test thread and returns only after the upload is done, so the server
        // already holds the body.
        ListenableWorker.Result result = new FcmTokenSyncWorker(context, params(input)).doWork();

        // Success must carry no output data to equal Result.success().
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1, server.bodies.size());
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"device_id\":\"device-42\""));
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"token\":\"fcm-token-1\""));
    }

    @Test
    public void refusedUploadIsRetried() {
        // A 503 reply makes the worker ask for a retry rather than fail.
        server.status.set(503);
        Data input = new Data.Builder().putString("token", "fcm-token-2").build();

        assertEquals(ListenableWorker.Result.retry(), new FcmTokenSyncWorker(context, params(input)).doWork());
    }

    @Test
    public void workWithoutTokenFails() {
        // Without a token in its input, the worker fails at once and sends nothing.
        assertEquals(ListenableWorker.Result.failure(), new FcmTokenSyncWorker(context, params(Data.EMPTY)).doWork());
        assertTrue(server.bodies.isEmpty());
    }

    @Test
    public void monthlySyncUploadsTheCurrentToken() throws Exception {
        // The token is put into the com.google.android.gms.appid preferences, where Play services
        // keeps it, so the monthly worker's token lookup finds it.
        context.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("token", "fcm-token-3").commit();
        AtomicReference<ListenableWorker.Result> result = new AtomicReference<>();
        // Waiting for the token is not allowed on the main thread, as on a device.
        Thread worker = new Thread(() -> result.set(new MonthlyFcmTokenSyncWorker(context, params(Data.EMPTY)).doWork()));
        worker.start();
        // Waits at most 20 seconds. If the worker has not finished by then, the result is still
        // null and the next assertion fails.
        worker.join(20000);

        assertEquals(ListenableWorker.Result.success(), result.get());
        assertEquals(1, server.bodies.size());
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"token\":\"fcm-token-3\""));
    }

    /**
     * Each start of the main screen queues the monthly sync (MainActivityProvider kind 5, through the update policy):
     * 30 days ahead, under one unique name kept as it is, so a second start queues nothing more.
     */
    @Test
    public void startingTwiceQueuesTheMonthlySyncOnce() throws Exception {
        // Opening the main screen is what queues the work. The unique work's infos are read
        // through a future's get.
        screens.open();
        List<WorkInfo> first = WorkManager.getInstance(context).getWorkInfosForUniqueWork("MonthlyFcmTokenSyncWorker").get();
        screens.open();
        List<WorkInfo> queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("MonthlyFcmTokenSyncWorker").get();

        assertEquals(1, first.size());
        assertEquals(1, queued.size());
        // The id is the same both times: the second enqueue kept the existing request instead of
        // replacing it.
        assertEquals(first.get(0).getId(), queued.get(0).getId());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // The work database is read off the main thread, as Room requires.
        long delay = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase()
                .workSpecDao().getWorkSpec(queued.get(0).getId().toString()).initialDelay).get();
        // 30 days in milliseconds is 30 × 86,400,000 = 2,592,000,000.
        assertEquals(TimeUnit.DAYS.toMillis(30), delay);
    }
}
