package c.b.a.t;

/** Stand-in for a request listener; no job sets one. */
public interface e<R> {
}
