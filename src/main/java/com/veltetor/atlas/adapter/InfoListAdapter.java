/*
 * Shows eight label and value rows on the country screen, reading each value from the shared
 * countryNames list at a fixed position. Row i shows LABELS[i] over
 * countryNames.get(POSITIONS[i]); for example, row 7 shows "Languages" over entry 12. countryNames
 * must therefore hold at least 13 entries before any row is drawn.
 */
package com.veltetor.atlas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists a country's other details from countryNames, each value under its label.
 */
public class InfoListAdapter extends BaseAdapter {

    /** Positions in countryNames, paired with LABELS by index. */
    private static final int[] POSITIONS = {3, 4, 5, 6, 7, 8, 11, 12};
    /**
     * Must stay the same length as POSITIONS, since getView indexes both with the same row number.
     */
    private static final String[] LABELS = {"Official name", "Alternative name", "Region",
            "Sub-region", "Border", "Phone code", "Currency", "Languages"};

    private Context context;
    ArrayList<String> countryNames;

    public InfoListAdapter(Context context, ArrayList<String> countryNames) {
        this.context = context;
        this.countryNames = countryNames;
    }

    @Override
    public int getCount() {
        // Always eight, however many entries countryNames has.
        return POSITIONS.length;
    }

    @Override
    public Object getItem(int position) {
        return countryNames.get(POSITIONS[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // Platform two-line row: text1 gets the label and text2 the value.
            rowView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) rowView.findViewById(android.R.id.text1)).setText(LABELS[position]);
        ((TextView) rowView.findViewById(android.R.id.text2)).setText((String) getItem(position));
        return rowView;
    }
}
