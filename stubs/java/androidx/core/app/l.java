package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the share-intent builder: an ACTION_SEND intent sent through a chooser. */
public class l {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private CharSequence title;

    private l(Activity activity) {
        this.activity = activity;
    }

    public static l a(Activity activity) {
        return new l(activity);
    }

    /** Sets the MIME type. */
    public l a(String type) {
        intent.setType(type);
        return this;
    }

    /** Sets the chooser's title. */
    public l a(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Sets the text to share. */
    public l b(CharSequence text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** Starts the chooser. */
    public void c() {
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
