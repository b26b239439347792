package c.b.a;

/** Stand-in for a request's priority; no job sets one. */
public enum j {
}
