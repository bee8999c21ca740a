package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for firebase-common's FirebaseInitProvider: the provider the app's manifest declares so that
 * Firebase starts with the process, before Application.onCreate. Here it starts the FirebaseMessaging
 * stand-in, the default app (AppHolder, the app's FirebaseApp copy) and registers Crashlytics' reporter (the
 * CrashReporting stand-in), as Firebase's start registers the components the app ships. Like the real one it
 * serves no data.
 */
public final class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        unnamed.AppHolder.initializeApp(getContext());
        FirebaseMessaging.initialize(getContext());
        if (unnamed.ComponentRegistry.getDefault().get(unnamed.CrashReporter.class) == null) {
            unnamed.ComponentRegistry.getDefault().register(unnamed.CrashReporter.class, new unnamed.CrashReporter());
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
