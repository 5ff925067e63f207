/*
 * Holds one country record as read by Gson from JSON: each field is bound to a JSON key through
 * @SerializedName and marked @Expose, which matters when Gson is set to skip fields lacking that
 * annotation. Every value, including coordinates, area, population and the birth, death and
 * literacy figures, is kept as a String exactly as it arrives, so any caller needing numbers must
 * parse them. The class has only getters, so values are set solely by Gson's reflective field
 * assignment, and any key absent from the input leaves its getter returning null.
 */
package com.veltetor.atlas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key uses snake_case while the field is camelCase; the annotation, not the field
     * name, decides the match.
     */
    @SerializedName("official_name")
    @Expose
    private String officialName;
    @SerializedName("capital")
    @Expose
    private String capital;
    @SerializedName("alternative_name")
    @Expose
    private String alternativeName;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("sub_region")
    @Expose
    private String subRegion;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("continent")
    @Expose
    private String continent;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("border")
    @Expose
    private String border;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("languages")
    @Expose
    private String languages;
    @SerializedName("population")
    @Expose
    private String population;
    /**
     * The key is the upper-case "GDP"; a lower-case "gdp" in the input would not fill this field.
     */
    @SerializedName("GDP")
    @Expose
    private String gdp;
    /**
     * The key contains spaces and must match "gdp per capita" exactly, spaces included.
     */
    @SerializedName("gdp per capita")
    @Expose
    private String gdpPerCapita;
    @SerializedName("life")
    @Expose
    private String life;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("birth")
    @Expose
    private String birth;
    @SerializedName("death")
    @Expose
    private String death;
    /**
     * The key is the single lower-case word "sexratio", so "sex_ratio" or "sexRatio" in the JSON
     * would leave this null.
     */
    @SerializedName("sexratio")
    @Expose
    private String sexRatio;
    @SerializedName("literacy")
    @Expose
    private String literacy;
    @SerializedName("roadways")
    @Expose
    private String roadways;
    @SerializedName("railway")
    @Expose
    private String railway;
    @SerializedName("airports")
    @Expose
    private String airports;
    @SerializedName("waterways")
    @Expose
    private String waterways;

    public String getSubRegion() {
        return subRegion;
    }

    public String getGdpPerCapita() {
        return gdpPerCapita;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getCapital() {
        return capital;
    }

    public String getAlternativeName() {
        return alternativeName;
    }

    public String getRegion() {
        return region;
    }

    public String getWaterways() {
        return waterways;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getBorder() {
        return border;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }

    public String getContinent() {
        return continent;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguages() {
        return languages;
    }

    public String getPopulation() {
        return population;
    }

    public String getGdp() {
        return gdp;
    }

    public String getLife() {
        return life;
    }

    public String getAge() {
        return age;
    }

    public String getBirth() {
        return birth;
    }

    public String getDeath() {
        return death;
    }

    public String getSexRatio() {
        return sexRatio;
    }

    public String getLiteracy() {
        return literacy;
    }

    public String getRoadways() {
        return roadways;
    }

    public String getRailway() {
        return railway;
    }

    public String getAirports() {
        return airports;
    }
}
