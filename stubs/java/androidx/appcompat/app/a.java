package androidx.appcompat.app;

import android.app.ActionBar;

/** Stand-in for the compat action bar, handing on to the platform's. */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void i() {
        bar.hide();
    }
}
