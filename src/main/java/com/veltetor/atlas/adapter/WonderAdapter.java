/*
 * Supplies list rows for Wonder objects: each row shows an image from the asset path
 * wonder/<code>.png, the wonder's name, and a country name chosen from its two-letter code. A tap
 * stores the wonder's latitude, longitude and name in the shared static WonderFragment.coordinates
 * list and then opens StreetviewMainActivity. Rows are recycled through a ViewHolder kept in each
 * view's tag, so each bind overwrites the previous row's image, texts, listener and ad visibility.
 * Only position 5 loads a banner ad; every other position hides it.
 */
package com.veltetor.atlas.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.veltetor.atlas.model.Wonder;
import com.veltetor.atlas.screens.WonderFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WonderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Positions from getView and RowClickListener index this list directly, so it must still hold
     * every position the list view shows.
     */
    ArrayList<Wonder> wonders;

    public WonderAdapter(Context context, ArrayList<Wonder> wonders) {
        this.context = context;
        this.wonders = wonders;
    }

    @Override
    public int getCount() {
        return wonders.size();
    }

    @Override
    public Object getItem(int position) {
        return wonders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf finds the first element equal to this one; Wonder does not override equals, so
        // this matches by identity and gives the position unless the same instance occurs twice.
        return wonders.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View rowView;

        // Without a recycled view a row is inflated and its views cached in the tag once; a
        // recycled view's tag is cast back to the holder stored here.
        if(convertView==null){

            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = layoutInflater.inflate(R.layout.single_row,parent,false);

            viewHolder = ViewHolder.create(rowView);
            rowView.setTag(viewHolder);

        }else {
            rowView=convertView;
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Wonder currentWonder = wonders.get(position);
        try {
            // The asset name is built from the code, so code "IN" opens "wonder/IN.png"; a missing
            // file raises IOException, which is dropped, leaving the image view with its previous
            // drawable.
            InputStream image = context.getAssets().open("wonder/"+currentWonder.getCode()+".png");
            viewHolder.imageView.setImageDrawable(Drawable.createFromStream(image, null));
            image.close();
        }
        catch (IOException e) { }
        // Prefixing an empty string makes a null name display as "null" rather than throw.
        viewHolder.titleView.setText(""+currentWonder.getName());
        // Maps nine codes to country names; a code outside them leaves the description untouched,
        // which on a recycled row is the previous row's text. A null code gets past the asset step
        // as "wonder/null.png" but throws NullPointerException at this equals call.
        if(currentWonder.getCode().equals("IN")){
            viewHolder.descriptionView.setText("India");
        } else
        if(currentWonder.getCode().equals("EG")){
            viewHolder.descriptionView.setText("Egypt");
        } else
        if(currentWonder.getCode().equals("IT")){
            viewHolder.descriptionView.setText("Italy");
        } else
        if(currentWonder.getCode().equals("MX")){
            viewHolder.descriptionView.setText("Mexico");
        } else
        if(currentWonder.getCode().equals("PE")){
            viewHolder.descriptionView.setText("Peru");
        } else
        if(currentWonder.getCode().equals("BR")){
            viewHolder.descriptionView.setText("Brazil");
        } else
        if(currentWonder.getCode().equals("JO")){
            viewHolder.descriptionView.setText("Jordan");
        } else
        if(currentWonder.getCode().equals("CN")){
            viewHolder.descriptionView.setText("China");
        } else
        if(currentWonder.getCode().equals("FR")){
            viewHolder.descriptionView.setText("France");
        }

        // The listener carries this position, replacing any listener from the row's earlier use.
        viewHolder.rootView.setOnClickListener(new RowClickListener(position));
        // Only the sixth row shows a banner ad
        if(position==5){
            // Visibility is set in both branches so a recycled view that once showed position 5
            // does not keep its banner on another row.
            viewHolder.adView.setVisibility(View.VISIBLE);
            // The request is rebuilt and reloaded on every bind of position 5, including each
            // scroll back to it.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            viewHolder.adView.loadAd(adRequest);
        } else viewHolder.adView.setVisibility(View.GONE);
        return rowView;
    }

    /**
     * Caches a row's child views so the id lookups happen once per inflated row.
     */
    private static class ViewHolder{

        public final View rootView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final CircleImageView imageView;
        public final AdView adView;

        private ViewHolder(View rootView, TextView titleView, TextView descriptionView,
                           CircleImageView imageView, AdView adView) {
            this.rootView = rootView;
            this.titleView = titleView;
            this.descriptionView = descriptionView;
            this.imageView = imageView;
            this.adView=adView;
        }

        /**
         * Finds the four child views by id in the single_row layout; no typeface is set here, so
         * the text uses whatever the layout defines.
         */
        public static ViewHolder create(View rootView){
            TextView titleView = (TextView)rootView.findViewById(R.id.heading);
            TextView descriptionView = (TextView)rootView.findViewById(R.id.txt);
            CircleImageView imageView = (CircleImageView)rootView.findViewById(R.id.image);
            AdView adView = (AdView)rootView.findViewById(R.id.adView);
            return new ViewHolder(rootView,titleView,descriptionView,imageView,adView);
        }
    }

    class RowClickListener implements View.OnClickListener{

        /**
         * Fixed at bind time, so a tap always refers to the position the row held when it was last
         * bound.
         */
        final int position ;
        RowClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clearing first lets the adds at indices 0, 1 and 2 fill the list in the order
            // latitude, longitude, name.
            WonderFragment.coordinates.clear();
            WonderFragment.coordinates.add(0,wonders.get(position).getLat());
            WonderFragment.coordinates.add(1,wonders.get(position).getLng());
            WonderFragment.coordinates.add(2,wonders.get(position).getName());
            // Opens the Street View screen after the shared list holds this wonder's values.
            context.startActivity(new Intent(context,StreetviewMainActivity.class));
        }
    }
}
