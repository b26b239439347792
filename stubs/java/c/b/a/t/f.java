package c.b.a.t;

/** Stand-in for request options. */
public class f extends a_2<f> {
}
