package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for the fragment-holding activity base: a plain Activity. */
public class d extends Activity {
}
