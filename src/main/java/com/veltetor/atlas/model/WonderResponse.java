/*
 * Gson wrapper mapping the JSON key "wonder" to a list of Wonder; the list stays null when that
 * key is absent.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WonderResponse {

    @SerializedName("wonder")
    @Expose
    private List<Wonder> wonders = null;

    public List<Wonder> getWonders() {
        return wonders;
    }
}
