package c.a.a;

/** Stand-in for a request's error; {@code b} is the server's response, or null when none came. */
public class t extends Exception {
    public final k b;

    public t(k response, Throwable cause) {
        super(cause);
        this.b = response;
    }
}
