package c.a.a;

/** Stand-in for the response listeners. */
public class o {
    /** Gets a successful response. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Gets an error. */
    public interface a_2 {
        void a(t error);
    }
}
