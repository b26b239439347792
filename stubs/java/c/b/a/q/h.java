package c.b.a.q;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for the request tracker: the latest request for each view, which alone may draw in it. */
public class h {
    public final Map<ImageView, Object> latest = new WeakHashMap<>();
}
