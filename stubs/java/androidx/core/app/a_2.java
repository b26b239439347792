package androidx.core.app;

import android.app.Activity;

/** Stand-in for the activity compat helper. */
public class a_2 {
    /** Asks the user for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
