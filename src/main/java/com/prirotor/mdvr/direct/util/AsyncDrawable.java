/*
 * A bitmap drawable that can hold a weak link to the BitmapWorkTask producing its image, so the
 * task can be looked up from the drawable without the drawable keeping it reachable.
 */
package com.prirotor.mdvr.direct.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class AsyncDrawable extends BitmapDrawable {
    private WeakReference<BitmapWorkTask> bitmapWorkTaskReference;

    public AsyncDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public AsyncDrawable(Resources res, String filepath) {
        super(res, filepath);
    }

    public AsyncDrawable(Resources res, InputStream is) {
        super(res, is);
    }

    public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkTask work) {
        super(res, bitmap);
        bitmapWorkTaskReference = new WeakReference<>(work);
    }

    /**
     * Returns null once the task has been collected; only the task-taking constructor sets the
     * reference.
     */
    public BitmapWorkTask getBitmapWorkTask() {
        return bitmapWorkTaskReference.get();
    }
}
