package c.a.a;

/** Stand-in for a network response: its status code and body. */
public class k {
    public final int a;
    public final byte[] b;

    public k(int statusCode, byte[] data) {
        this.a = statusCode;
        this.b = data;
    }
}
