package c.c.d;

import com.google.gson.Gson;

/** Stand-in for the JSON parser, handing on to Gson. */
public class f {
    private final Gson gson;

    f(Gson gson) {
        this.gson = gson;
    }

    /** Parses the JSON into the type. */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
