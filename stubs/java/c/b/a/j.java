package c.b.a;

/** Stand-in for a request's priority; the app sets none. */
public enum j {
}
