/*
 * Process start-up. MMKV is initialized before the container starts, because MMKV instances, which
 * the container hands out (see PushMessagingService), can only be opened after MMKV.initialize.
 * Implementing Configuration.Provider lets WorkManager ask this class for its configuration when
 * it first starts.
 */
package com.quatanix;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.tencent.mmkv.MMKV;

import unnamed.KoinHolder;
import unnamed.SwitchDispatcher;

/**
 * The application: starts MMKV, then the dependency container, whose start code (SwitchDispatcher kind 3) binds
 * this application as the context and loads every module of the app. WorkManager starts on its first use with the
 * default configuration (the manifest declares no start-up initializer).
 */
public class DtApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        KoinHolder.start(new SwitchDispatcher(3, this));
        // This device's id, which the token upload (SYNCFCMTOKEN) and the device registration send.
        unnamed.AppPrefs.init(this);
        // The ads countdown, the ping and the session clock follow the services' Connected and Stopped.
        unnamed.SessionWatch.start(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A plain builder means all WorkManager defaults, including the default worker factory.
        // That factory constructs the app's workers through their (Context, WorkerParameters)
        // constructors.
        return new Configuration.Builder().build();
    }
}
