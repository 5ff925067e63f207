/*
 * Top-level Gson wrapper whose "countrydetail" array becomes a list of Country; getCountries
 * returns null when that key is absent.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse {

    @SerializedName("countrydetail")
    @Expose
    private List<Country> countries = null;

    public List<Country> getCountries() {
        return countries;
    }
}
