/*
 * Backs the countries list. The full list lives in countries and a filtered view in
 * shownCountries, and every count, item and row is read from the filtered one. filter rebuilds
 * shownCountries from countries and tells the list to redraw. sortByName reorders the full list in
 * place, then reapplies the last search, so the filtered view follows the new order. A row click
 * copies its country's fields into the shared CountriesFragment.countryNames list and then starts
 * CountriesDetailActivity, which reads those fields back by position.
 */
package com.veltetor.atlas.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltetor.atlas.CountriesDetailActivity;
import com.veltetor.atlas.R;
import com.veltetor.atlas.model.Country;
import com.veltetor.atlas.screens.CountriesFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Adapts the countries for the Countries list: name, capital and flag. shownCountries holds the
 * countries whose name matches the search text, in the order of countries.
 */
public class CountriesAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's own list reference, so sortByName reorders that same list in place.
     */
    ArrayList<Country> countries;
    ArrayList<Country> shownCountries = new ArrayList<Country>();
    /**
     * Stored lowercased, so sortByName can reapply the same search unchanged.
     */
    String searchText = "";

    public CountriesAdapter(Context context, ArrayList<Country> countries) {
        this.context = context;
        this.countries = countries;
        // Starts with empty search text, which every name contains, so every country is shown at
        // first.
        filter(searchText);
    }

    public void sortByName() {
        Collections.sort(countries, new NameComparator());
        filter(searchText);
    }

    /**
     * Shows only the countries whose name contains the text, ignoring case. Empty text shows all.
     */
    public void filter(String text) {
        // Both sides are lowercased, so "IN" becomes "in" and matches "China" and "India".
        searchText = text.toLowerCase();
        shownCountries.clear();
        for (Country country : countries) {
            if (country.getName().toLowerCase().contains(searchText)) {
                shownCountries.add(country);
            }
        }
        // Makes the list ask getCount and getView again, so the narrowed list is drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownCountries.size();
    }

    @Override
    public Object getItem(int position) {
        return shownCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is a position in the filtered list, so the same country gets a different id when
        // the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row the list passes in and inflates one only when none is given.
        View rowView = convertView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.single_row, parent, false);
        }
        Country currentCountry = shownCountries.get(position);
        ((TextView) rowView.findViewById(R.id.heading)).setText(currentCountry.getName());
        ((TextView) rowView.findViewById(R.id.txt)).setText(currentCountry.getCapital());
        try {
            // flag/<name>.png; if it cannot be opened, the image view keeps what it held.
            InputStream image = context.getAssets().open("flag/" + currentCountry.getName() + ".png");
            ((ImageView) rowView.findViewById(R.id.image)).setImageDrawable(Drawable.createFromStream(image, null));
            image.close();
        }
        catch (IOException e) { }
        // A new listener on every bind ties a recycled row to the country it now shows, not the
        // one it showed before.
        rowView.setOnClickListener(new RowClickListener(currentCountry));
        return rowView;
    }

    class NameComparator implements Comparator<Country> {
        @Override
        public int compare(Country first, Country second) {
            // String.compareTo is case-sensitive, so every uppercase initial sorts before any
            // lowercase one.
            return first.getName().compareTo(second.getName());
        }
    }

    class RowClickListener implements View.OnClickListener {

        final Country country;

        RowClickListener(Country country) {
            this.country = country;
        }

        /**
         * Fills countryNames in the order the country screen reads it by position.
         */
        @Override
        public void onClick(View v) {
            // Cleared first so the values start at index 0. The name is added twice, at index 0
            // and index 15.
            CountriesFragment.countryNames.clear();
            Collections.addAll(CountriesFragment.countryNames,
                    country.getName(), country.getCapital(), country.getContinent(),
                    country.getOfficialName(), country.getAlternativeName(), country.getRegion(),
                    country.getSubRegion(), country.getBorder(), country.getPhone(),
                    country.getPopulation(), country.getArea(), country.getCurrency(),
                    country.getLanguages(), country.getLat(), country.getLng(), country.getName(),
                    country.getLife(), country.getAge(), country.getBirth(), country.getDeath(),
                    country.getSexRatio(), country.getLiteracy(), country.getRoadways(),
                    country.getRailway(), country.getAirports(), country.getWaterways(),
                    country.getGdp(), country.getGdpPerCapita());
            // The intent carries no extras. The detail screen gets its data only from the
            // countryNames list filled just above.
            context.startActivity(new Intent(context, CountriesDetailActivity.class));
        }
    }
}
