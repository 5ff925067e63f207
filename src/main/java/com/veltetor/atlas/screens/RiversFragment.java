/*
 * Lists rivers read from the bundled river.json asset. onCreateView reads the asset text, parses
 * it into a RiverResponse, refills the rivers list and binds it to the layout's ListView through a
 * RiverAdapter.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltetor.atlas.R;
import com.veltetor.atlas.adapter.RiverAdapter;
import com.veltetor.atlas.model.River;
import com.veltetor.atlas.model.RiverResponse;
import com.veltetor.atlas.util.JsonHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RiversFragment extends Fragment {


	RiverAdapter riverAdapter;
	/**
	 * This list belongs to the instance and is reused across view creations; the clear below keeps
	 * entries from piling up.
	 */
	ArrayList<River> rivers = new ArrayList<River>();
	JsonHelper jsonHelper;

	public RiversFragment() {
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.riversfragment, container, false);
		jsonHelper = JsonHelper.getInstance();
		bindViews(view);
		try {
            JSONObject jsonObject = new JSONObject(readRiverJson());
            RiverResponse response = jsonHelper.getParser().fromJson(
                    String.valueOf(jsonObject),
                    RiverResponse.class);
            // This is reached only when both the JSONObject step and fromJson succeed, so a
            // JSONException keeps the previous contents.
            rivers.clear();
            rivers.addAll(response.getRivers());

        } catch (JSONException e) {
            e.printStackTrace();
        }
		// The adapter is created whether or not parsing worked, so the list can show up empty.
		riverAdapter = new RiverAdapter(getActivity(), rivers);


		listView.setAdapter(riverAdapter);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

    /**
     * Reads river.json into a buffer sized by available() in one read, decodes it as UTF-8, and
     * returns null after printing the trace on IOException.
     */
    public String readRiverJson() {
        try {
            InputStream in = getActivity().getAssets().open("river.json");
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            return new String(buffer, "UTF-8");
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

	ListView listView;

	public void bindViews(View view) {
		listView = (ListView) view.findViewById(R.id.listview);
	}
}
