package c.b.a.t;

/** Stand-in for a request listener; the app sets none. */
public interface e<R> {
}
