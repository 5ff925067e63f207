/*
 * Lists wonders read from a bundled JSON asset. onCreateView reads wonder.json as UTF-8, turns it
 * into a WonderResponse through JsonHelper's parser, refills the static wonders list and shows it
 * with a WonderAdapter. The static wonders and coordinates lists are shared with other screens;
 * SiteViewFragment reads coordinates to place its map.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltetor.atlas.R;
import com.veltetor.atlas.adapter.WonderAdapter;
import com.veltetor.atlas.util.JsonHelper;
import com.veltetor.atlas.model.Wonder;
import com.veltetor.atlas.model.WonderResponse;

public class WonderFragment extends Fragment {

    ListView listView;
    public static ArrayList<Wonder> wonders = new ArrayList<>();
    public static ArrayList<String> coordinates = new ArrayList<>();
    JsonHelper jsonHelper;
    WonderAdapter adapter;

    public WonderFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Get the view from wondersfragment.xml
        View view = inflater.inflate(R.layout.wondersfragment, container, false);
        jsonHelper = JsonHelper.getInstance();

        bindViews(view);

        try {
            // The text first passes through JSONObject, which throws JSONException if it is not a
            // JSON object; its string form is then given to the parser.
            WonderResponse wonderResponse = jsonHelper.getParser().fromJson(String.valueOf(new JSONObject(readWonderJson())), WonderResponse.class);
            // Clearing first keeps the shared static list from gathering duplicates when the view
            // is created again.
            wonders.clear();
            wonders.addAll(wonderResponse.getWonders());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If parsing failed, the list keeps its earlier contents, and those are what the adapter
        // shows.
        adapter = new WonderAdapter(getActivity(),wonders);
        listView.setAdapter(adapter);

        return view;
    }

    public String readWonderJson(){
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("wonder.json");
            // The whole asset is read into a single buffer sized from available().
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure the caller receives null instead of the text.
            return null;
        }
        return json;
    }

    public void bindViews(View view){

        // Must run before the adapter is set in onCreateView, which uses listView.
        listView = (ListView) view.findViewById(R.id.listview);
    }
}
