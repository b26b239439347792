package c.a.a.v;

import c.a.a.o;

/** Stand-in for a string request: a GET whose body is handed on as a string. */
public class l {
    public final String url;
    public final o.b_2<String> listener;
    public final o.a_2 errorListener;

    /** Only GET (method 0) is used. */
    public l(int method, String url, o.b_2<String> listener, o.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
