package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.q.h;
import c.b.a.t.f;

/** Stand-in for the request manager: every request it makes starts from its options. */
public class m {
    protected final e b;
    protected final Context c_4;
    final h tracker;
    f options;

    public m(e glide, h requestTracker, c.b.a.q.m lifecycle, Context context) {
        b = glide;
        tracker = requestTracker;
        c_4 = context;
        a(new f());
    }

    /** Sets the options that requests start from. */
    protected void a(f options) {
        this.options = options;
    }

    /** A request for a resource of that class. */
    public <ResourceType> l<ResourceType> a(Class<ResourceType> resourceClass) {
        return new l<>(b, this, resourceClass, c_4);
    }

    /** A request for the image at that URL. */
    public l<Drawable> a(String url) {
        return c().a(url);
    }

    public l<Bitmap> b() {
        return a(Bitmap.class);
    }

    public l<Drawable> c() {
        return a(Drawable.class);
    }
}
