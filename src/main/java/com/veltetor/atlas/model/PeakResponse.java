/*
 * Gson wrapper mapping the JSON key "peak" to a list of Peak; the list stays null when that key is
 * absent.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeakResponse {

    @SerializedName("peak")
    @Expose
    private List<Peak> peaks = null;

    public List<Peak> getPeaks() {
        return peaks;
    }
}
