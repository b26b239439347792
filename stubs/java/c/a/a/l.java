package c.a.a;

/** Stand-in for the no-connection error: the host could not be reached or resolved. */
public class l extends t {
    public l(Throwable cause) {
        super(null, cause);
    }
}
