/*
 * Stores each option in one map and checks nothing; only the placeholder changes a load here,
 * whereas Glide applies the transformation, size, priority and cache strategy it is given.
 */
package c.b.a.t;

import android.graphics.Bitmap;

import c.b.a.j;

import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the base of request options and requests. Each option keeps its value under its
 * own name and returns this object; the placeholder, {@code a(int)}, is what the loader uses.
 */
@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> implements Cloneable {
    protected static final String PLACEHOLDER = "placeholder";
    protected Map<Object, Object> values = new HashMap<>();

    private T set(Object name, Object value) {
        values.put(name, value);
        return (T) this;
    }

    public T F() {
        return set("F", true);
    }

    public T G() {
        return set("G", true);
    }

    public T H() {
        return set("H", true);
    }

    public T I() {
        return set("I", true);
    }

    public T a() {
        return set("a", true);
    }

    public T a(float sizeMultiplier) {
        // Any value is stored here, even one outside 0 to 1, where Glide throws
        // IllegalArgumentException.
        return set("sizeMultiplier", sizeMultiplier);
    }

    /** Sets the placeholder shown while the image loads. */
    public T a(int resourceId) {
        return set(PLACEHOLDER, resourceId);
    }

    public T a(int width, int height) {
        return set("size", new int[] {width, height});
    }

    public T a(j priority) {
        return set("priority", priority);
    }

    /** Takes on every option that the other options hold. */
    public T a(a_2<?> options) {
        values.putAll(options.values);
        return (T) this;
    }

    public T a(g signature) {
        return set("signature", signature);
    }

    public <Y> T a(h<Y> option, Y value) {
        return set(option, value);
    }

    public T a(l<Bitmap> transformation) {
        return set("transformation", transformation);
    }

    public T a(com.bumptech.glide.load.n.j cacheStrategy) {
        return set("cacheStrategy", cacheStrategy);
    }

    public T a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
        return set("downsampleStrategy", downsampleStrategy);
    }

    public T a(Class<?> resourceClass) {
        return set("resourceClass", resourceClass);
    }

    public T a(boolean flag) {
        return set("a(boolean)", flag);
    }

    public T b(boolean flag) {
        return set("b(boolean)", flag);
    }

    @Override
    public T clone() {
        try {
            a_2<T> copy = (a_2<T>) super.clone();
            copy.values = new HashMap<>(values);
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
