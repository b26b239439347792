/*
 * Fetches each URL afresh over HttpURLConnection, with none of Glide's memory or disk cache, and a
 * failed load is only logged.
 */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for a request: shows the placeholder at once, then fetches and decodes the image off
 * the main thread and sets it on the view, unless a later request took the view meanwhile.
 */
public class l<TranscodeType> extends c.b.a.t.a_2<l<TranscodeType>> implements Cloneable {
    private final e glide;
    private final m manager;
    private Object model;

    protected l(e glide, m requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.manager = requestManager;
        a(requestManager.options);
    }

    public l<TranscodeType> a(c.b.a.t.e<TranscodeType> requestListener) {
        // The listener is only stored here and never called, unlike Glide, which tells the
        // listener of each load's success or failure.
        values.put("listener", requestListener);
        return this;
    }

    /** Loads that source. */
    public l<TranscodeType> a(Object model) {
        this.model = model;
        return this;
    }

    /** Loads that URL. */
    public l<TranscodeType> a(String url) {
        return a((Object) url);
    }

    /** Draws the image into the view. */
    public void a(final ImageView view) {
        Object placeholder = values.get(PLACEHOLDER);
        if (placeholder != null) {
            view.setImageResource((Integer) placeholder);
        }
        manager.tracker.latest.put(view, this);
        final String url = String.valueOf(model);
        glide.loader.execute(() -> {
            final Bitmap bitmap = fetch(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (bitmap != null && manager.tracker.latest.get(view) == this) {
                    view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
                }
            });
        });
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            Log.w("ImageLoader", "failed to load " + url, e);
            return null;
        }
    }
}
