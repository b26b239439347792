package c.b.a.q;

/** Stand-in for the lifecycle a request manager follows; requests here are not paused with it. */
public interface m {
}
