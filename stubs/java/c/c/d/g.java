package c.c.d;

import com.google.gson.GsonBuilder;

import c.c.d.x.c_2;

/** Stand-in for the JSON builder, handing on to Gson; a field marked {@link c_2} takes that key. */
public class g {
    /** Builds the parser. */
    public f a() {
        return new f(new GsonBuilder().setFieldNamingStrategy(field -> field.isAnnotationPresent(c_2.class)
                ? field.getAnnotation(c_2.class).value() : field.getName()).create());
    }
}
