package c.a.a;

/** Stand-in for the time-out error. */
public class s extends t {
    public s(Throwable cause) {
        super(null, cause);
    }
}
