/*
 * Shows demographic, transport and economy figures for the selected country as pairs of label and
 * value text. onCreateView inflates facts_fragment, binds every TextView through bindViews, then
 * copies fixed entries of CountriesFragment.countryNames into the value views. The labels and
 * headers keep their layout text and are only looked up. The list must hold at least 28 entries
 * when the view is created, because index 27 is read.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltetor.atlas.R;

public class FactsFragment extends Fragment {

    public FactsFragment() {
        // setHasOptionsMenu(true) makes the host offer this fragment the options menu callbacks,
        // though this class overrides none of them.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.facts_fragment, container,
                false);
        bindViews(view);

        // Index map: 9 is population and 10 is area, then 16 to 27 run in order through life,
        // median age, birth rate, death rate, sex ratio, literacy, roadway, railway, airport,
        // waterway, GDP and GDP per capita. Each value is shown exactly as stored, with no
        // formatting. A missing index throws IndexOutOfBoundsException before the view is
        // returned.
        populationValue.setText(CountriesFragment.countryNames.get(9));
        areaValue.setText(CountriesFragment.countryNames.get(10));
        lifeValue.setText(CountriesFragment.countryNames.get(16));
        medianAgeValue.setText(CountriesFragment.countryNames.get(17));
        birthRateValue.setText(CountriesFragment.countryNames.get(18));
        deathRateValue.setText(CountriesFragment.countryNames.get(19));
        sexRatioValue.setText(CountriesFragment.countryNames.get(20));
        literacyValue.setText(CountriesFragment.countryNames.get(21));
        roadwayValue.setText(CountriesFragment.countryNames.get(22));
        railwayValue.setText(CountriesFragment.countryNames.get(23));
        airportValue.setText(CountriesFragment.countryNames.get(24));
        waterwayValue.setText(CountriesFragment.countryNames.get(25));
        gdpValue.setText(CountriesFragment.countryNames.get(26));
        gdpPerCapitaValue.setText(CountriesFragment.countryNames.get(27));

        return view;
    }

    /**
     * Must run before the setText calls, which all use the fields it sets. Each id must exist in
     * facts_fragment, otherwise findViewById returns null and the matching setText throws.
     */
    private void bindViews(View view) {
        demographicsHeader = (TextView) view
                .findViewById(R.id.txt_demographics);
        lifeLabel = (TextView) view.findViewById(R.id.txt_life);
        lifeValue = (TextView) view.findViewById(R.id.txt_life_value);
        medianAgeLabel = (TextView) view.findViewById(R.id.txt_mage);
        medianAgeValue = (TextView) view.findViewById(R.id.txt_mage_value);
        birthRateLabel = (TextView) view.findViewById(R.id.txt_brate);
        birthRateValue = (TextView) view.findViewById(R.id.txt_brate_value);
        deathRateLabel = (TextView) view.findViewById(R.id.txt_drate);
        deathRateValue = (TextView) view.findViewById(R.id.txt_drate_value);
        populationLabel = (TextView) view.findViewById(R.id.txt_population);
        populationValue = (TextView) view
                .findViewById(R.id.txt_population_value);
        sexRatioLabel = (TextView) view.findViewById(R.id.txt_sratio);
        sexRatioValue = (TextView) view.findViewById(R.id.txt_sratio_value);
        literacyLabel = (TextView) view.findViewById(R.id.txt_literacy);
        literacyValue = (TextView) view.findViewById(R.id.txt_literacy_value);
        areaLabel = (TextView) view.findViewById(R.id.txt_area);
        areaValue = (TextView) view.findViewById(R.id.txt_area_value);
        transportationHeader = (TextView) view
                .findViewById(R.id.txt_Transportation);
        roadwayLabel = (TextView) view.findViewById(R.id.txt_roadway);
        roadwayValue = (TextView) view.findViewById(R.id.txt_roadway_value);
        railwayLabel = (TextView) view.findViewById(R.id.txt_railway);
        railwayValue = (TextView) view.findViewById(R.id.txt_railway_value);
        airportLabel = (TextView) view.findViewById(R.id.txt_airport);
        airportValue = (TextView) view.findViewById(R.id.txt_airport_value);
        waterwayLabel = (TextView) view.findViewById(R.id.txt_waterway);
        waterwayValue = (TextView) view.findViewById(R.id.txt_waterway_value);
        economyHeader = (TextView) view.findViewById(R.id.txt_Economy);
        gdpLabel = (TextView) view.findViewById(R.id.txt_gdp);
        gdpValue = (TextView) view.findViewById(R.id.txt_gdp_value);
        gdpPerCapitaLabel = (TextView) view.findViewById(R.id.txt_gdpc);
        gdpPerCapitaValue = (TextView) view.findViewById(R.id.txt_gdpc_value);
    }

    /**
     * Only the value fields are written to after binding; the header and label fields hold
     * references found in bindViews.
     */
    private TextView demographicsHeader, lifeValue, lifeLabel, medianAgeValue,
            medianAgeLabel, birthRateLabel, birthRateValue, deathRateLabel,
            deathRateValue, populationLabel, populationValue, sexRatioLabel,
            sexRatioValue, literacyLabel, literacyValue;

    /**
     * The second group covers area, transport and economy in the same label and value pattern as
     * the demographic group above.
     */
    private TextView areaLabel, areaValue, transportationHeader, roadwayLabel,
            roadwayValue, railwayLabel, railwayValue, airportLabel,
            airportValue, waterwayLabel, waterwayValue, economyHeader,
            gdpLabel, gdpValue, gdpPerCapitaLabel, gdpPerCapitaValue;
}
