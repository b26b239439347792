package c.b.a.r;

/** Stand-in for the base of an app's image-loading module: the app's module changes nothing. */
public abstract class a_2 {
}
