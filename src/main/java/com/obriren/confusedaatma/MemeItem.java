/*
 * Gson model of one meme: JSON keys "0", "1", "2" and "5" fill id, caption, votes and liked.
 */
package com.obriren.confusedaatma;

import com.google.gson.annotations.SerializedName;

public class MemeItem {
    @SerializedName("0")
    String id;

    @SerializedName("1")
    String caption;

    @SerializedName("2")
    String votes;

    @SerializedName("5")
    String liked;
}
