package com.quatanix;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import unnamed.KoinHolder;
import unnamed.SwitchDispatcher;

/**
 * The application: starts MMKV, then the dependency container, whose start code (SwitchDispatcher kind 3) binds
 * this application as the context and loads every module of the app.
 */
public class DtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        KoinHolder.start(new SwitchDispatcher(3, this));
    }
}
