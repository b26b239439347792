/*
 * Empty subclass of c.b.a.r.a_2 that adds no members.
 */
package com.obriren.confusedaatma;

public class MyGlideApp extends c.b.a.r.a_2 {
}
