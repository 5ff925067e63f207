/*
 * Gson wrapper mapping the JSON key "river" to a list of River; the list stays null when that key
 * is absent.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiverResponse {

    @SerializedName("river")
    @Expose
    private List<River> rivers = null;

    public List<River> getRivers() {
        return rivers;
    }
}
