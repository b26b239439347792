package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for the linear layout manager: holds the orientation that the list scrolls in. */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation = VERTICAL;

    /** The context is not used, so the manager may be built before its activity has one. */
    public LinearLayoutManager(Context context) {
    }

    /** Sets the orientation. */
    public void i(int orientation) {
        this.orientation = orientation;
    }
}
