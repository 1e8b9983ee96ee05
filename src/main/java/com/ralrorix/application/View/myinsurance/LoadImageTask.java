package com.ralrorix.application.View.myinsurance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at one URL off the main thread and answers exactly once: onImageLoaded with a
 * bitmap, or onError for a null, empty or failed URL. check is handed back as given.
 */
public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

    public interface Listener {
        void onImageLoaded(Bitmap bitmap, String check);

        void onError();
    }

    private final Listener listener;
    private final String check;

    public LoadImageTask(Listener listener, String check) {
        this.listener = listener;
        this.check = check;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null || urls[0].isEmpty()) {
            return null;
        }
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            listener.onImageLoaded(bitmap, check);
        } else {
            listener.onError();
        }
    }
}
