/*
 * Gson-mapped peak entry holding name, distance, latitude and longitude, each kept as the raw JSON
 * string; a missing key leaves its getter returning null.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Peak {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
