package com.prirotor.mdvr.direct.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes a picture file off the main thread and shows it in an image view, unless the view has
 * gone in the meantime; {@link AsyncDrawable} stands in the view while it runs.
 */
public class BitmapWorkTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Weak, so a pending decode does not keep a closed screen's view alive.
     */
    private final WeakReference<ImageView> mImageViewReference;

    public BitmapWorkTask(ImageView imageView) {
        mImageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        // Decodes at full size; null when the file is missing or not a picture.
        return BitmapFactory.decodeFile(paths[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = mImageViewReference.get();
        // Skip when cancelled, when the view has been collected, or when decoding failed.
        if (isCancelled() || imageView == null || bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }
}
