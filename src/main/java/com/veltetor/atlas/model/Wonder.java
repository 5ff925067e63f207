/*
 * Gson-mapped wonder entry: WonderAdapter uses code both to build the asset path wonder/<code>.png
 * and to choose the country label, and on tap passes lat, lng and name on as strings.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wonder {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCode() {
        return code;
    }
}
