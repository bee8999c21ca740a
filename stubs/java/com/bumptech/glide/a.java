package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import unnamed.BitmapPool;

/**
 * Stand-in for Glide's singleton (outside code, under its shrunk name a; the served Glide artifact has no such
 * class or members): one per process, holding the bitmap pool (a).
 */
public final class a {
    private static a instance;

    public final BitmapPool a;

    private a(BitmapPool pool) {
        this.a = pool;
    }

    public static synchronized a a(Context context) {
        if (instance == null) {
            // no pooling here: a bitmap handed back is recycled
            instance = new a(Bitmap::recycle);
        }
        return instance;
    }
}
