package com.obriren.confusedaatma;

/**
 * The serialized names are short keys; they are not the field names. A renamed key no longer maps
 * to its field.
 */
public class MemeItem {
    @c.c.d.x.c_2("0")
    String id;

    @c.c.d.x.c_2("1")
    String caption;

    @c.c.d.x.c_2("2")
    String title;

    @c.c.d.x.c_2("5")
    String liked;
}
