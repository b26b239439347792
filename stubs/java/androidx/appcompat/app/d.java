package androidx.appcompat.app;

/** Stand-in for the compat activity base: gives the window's action bar as {@link a}. */
public class d extends androidx.fragment.app.d {
    public a k() {
        return new a(getActionBar());
    }
}
