/*
 * Backs the peaks list. Each row shows a Peak's name, its getDistance value with " m" after it,
 * and the one shared peak image. Tapping a row writes that peak's latitude, longitude and name
 * into WonderFragment.coordinates and then starts StreetviewMainActivity. That screen takes its
 * title from entry 2 of the list. The intent carries no extras, so the shared list is the only
 * data passed on.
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

import com.veltetor.atlas.R;
import com.veltetor.atlas.StreetviewMainActivity;
import com.veltetor.atlas.model.Peak;
import com.veltetor.atlas.screens.WonderFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Adapts a list of Peak objects for a list view: name, height in metres and the shared peak image.
 */
public class MountainAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so rows show the list as it is when they are drawn.
     */
    ArrayList<Peak> peaks;

    public MountainAdapter(Context context, ArrayList<Peak> peaks) {
        this.context = context;
        this.peaks = peaks;
    }

    @Override
    public int getCount() {
        return peaks.size();
    }

    @Override
    public Object getItem(int position) {
        return peaks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Inflates a row only when the list has no recycled one to hand back.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.single_row, parent, false);
        }
        Peak currentPeak = peaks.get(position);
        try {
            // Every peak shares one asset image. If it cannot be opened, the image view keeps
            // whatever it already held.
            InputStream image = context.getAssets().open("peak.png");
            ((ImageView) rowView.findViewById(R.id.image)).setImageDrawable(Drawable.createFromStream(image, null));
            // The asset is opened and decoded again on every bind; the stream is closed once the
            // drawable is built.
            image.close();
        }
        catch (IOException e) { }
        ((TextView) rowView.findViewById(R.id.heading)).setText(currentPeak.getName());
        ((TextView) rowView.findViewById(R.id.txt)).setText(currentPeak.getDistance() + " m");
        // A new listener on every bind ties a recycled row to the peak now at this position.
        rowView.setOnClickListener(new RowClickListener(currentPeak));
        return rowView;
    }

    class RowClickListener implements View.OnClickListener {

        final Peak peak;

        RowClickListener(Peak peak) {
            this.peak = peak;
        }

        @Override
        public void onClick(View v) {
            // Cleared first so the adds land at indexes 0, 1 and 2 as lat, lng, name.
            WonderFragment.coordinates.clear();
            WonderFragment.coordinates.add(peak.getLat());
            WonderFragment.coordinates.add(peak.getLng());
            WonderFragment.coordinates.add(peak.getName());
            // Must come after the three adds, because the new screen reads entry 2 for its title.
            context.startActivity(new Intent(context, StreetviewMainActivity.class));
        }
    }
}
