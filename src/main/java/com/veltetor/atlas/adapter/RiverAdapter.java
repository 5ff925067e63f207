/*
 * Supplies list rows for a collection of River objects: each row shows one fixed asset image, the
 * river's name and its distance with " km" appended. Tapping a row writes that river's latitude,
 * longitude and name into the shared static WonderFragment.coordinates list and then starts
 * StreetviewMainActivity. getView reuses recycled rows through a ViewHolder kept in each view's
 * tag, so every bind must overwrite the image, texts, click listener and ad visibility left by the
 * row's previous use. Heading and body typefaces come from two static fields, which
 * ViewHolder.create applies only when a row is first inflated.
 */
package com.veltetor.atlas.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.veltetor.atlas.R;
import com.veltetor.atlas.StreetviewMainActivity;
import com.veltetor.atlas.model.River;
import com.veltetor.atlas.screens.WonderFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RiverAdapter extends BaseAdapter {

    Context context;
    /**
     * Positions from getView and RowClickListener index this list directly, so an index beyond its
     * size throws IndexOutOfBoundsException.
     */
    ArrayList<River> rivers;

    public RiverAdapter(Context context, ArrayList<River> rivers) {
        this.context = context;
        this.rivers = rivers;
    }

    @Override
    public int getCount() {
        return rivers.size();
    }

    @Override
    public Object getItem(int position) {
        return rivers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first element equal to this one; River does not override equals, so
        // this is the first slot holding the same instance, which is the position itself unless
        // one object appears twice.
        return rivers.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView;

        // A null convertView means no recycled row exists, so one is inflated and its child views
        // are looked up once and cached in the tag; the else branch reads that cached holder back,
        // which relies on every recycled view having come through this branch.
        if(convertView==null){
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = layoutInflater.inflate(R.layout.single_row,parent,false);

            viewHolder = ViewHolder.create(rowView);
            rowView.setTag(viewHolder);

        }else {
            rowView=convertView;
            viewHolder = (ViewHolder)convertView.getTag();
        }

        River currentRiver = rivers.get(position);
        try {
            // Every river row uses the same asset; if opening or decoding fails, the exception is
            // dropped and the image view keeps whatever drawable it already had, possibly one from
            // a previously bound row.
            InputStream image = context.getAssets().open("river.png");
            viewHolder.imageView.setImageDrawable(Drawable.createFromStream(image, null));
            image.close();
        }
        catch (IOException e) { }
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        viewHolder.titleView.setText(""+currentRiver.getName());
        // Distance is stored as a string, so "6650" is shown as "6650 km" and a null distance as
        // "null km".
        viewHolder.descriptionView.setText(currentRiver.getDistance()+" km");

        // A new listener bound to this position replaces the one left from the row's earlier use.
        viewHolder.rootView.setOnClickListener(new RowClickListener(position));

        // Only the sixth row shows a banner ad
        if(position==5){
            // Both branches set visibility because a recycled view that once held position 5 would
            // otherwise keep its banner on another row.
            viewHolder.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // A new request is built and loaded on every bind of position 5, including each time
            // the list scrolls back to it.
            viewHolder.adView.loadAd(adRequest);
        } else viewHolder.adView.setVisibility(View.GONE);

        return rowView;
    }

    /**
     * Caches a row's child views so the findViewById lookups run once per inflated row rather than
     * on every bind.
     */
    private static class ViewHolder{
        public final View rootView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final CircleImageView imageView;
        public final AdView adView;

        private ViewHolder(View rootView, TextView titleView,
                           TextView descriptionView, CircleImageView imageView, AdView adView) {
            this.rootView = rootView;
            this.titleView = titleView;
            this.descriptionView = descriptionView;
            this.imageView = imageView;
            this.adView = adView;
        }

        /**
         * Looks up the child views by id in the single_row layout and applies whatever the static
         * typefaces hold at that moment; rows inflated before those fields change keep the
         * typeface they got then.
         */
        public static ViewHolder create(View rootView){
            TextView titleView = (TextView)rootView.findViewById(R.id.heading);
            TextView descriptionView = (TextView)rootView.findViewById(R.id.txt);
            AdView adView = (AdView)rootView.findViewById(R.id.adView);
            titleView.setTypeface(headingTypeface);
            descriptionView.setTypeface(textTypeface);
            CircleImageView imageView = (CircleImageView)rootView.findViewById(R.id.image);
            return new ViewHolder(rootView,titleView,descriptionView,imageView,adView);
        }
    }

    /**
     * Captures the row position at bind time; onClick reads the rivers list at that index when
     * tapped, so the list must still hold it.
     */
    class RowClickListener implements View.OnClickListener{

        final int position ;
        RowClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clearing first lets the adds at indices 0, 1 and 2 fill an empty list in order:
            // latitude, then longitude, then name, all as strings.
            WonderFragment.coordinates.clear();
            WonderFragment.coordinates.add(0,rivers.get(position).getLat());
            WonderFragment.coordinates.add(1,rivers.get(position).getLng());
            WonderFragment.coordinates.add(2,rivers.get(position).getName());
            // Starts the Street View screen from the adapter's context, after the coordinates for
            // this row have been written.
            context.startActivity(new Intent(context,StreetviewMainActivity.class));
        }
    }

    /**
     * Read only in ViewHolder.create; nothing in this class assigns them.
     */
    static Typeface headingTypeface;
    static Typeface textTypeface;

}
