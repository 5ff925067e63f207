/*
 * Lists mountain peaks read from the bundled peak.json asset. onCreateView reads the asset text,
 * parses it into a PeakResponse, refills the perks list and shows it through a MountainAdapter on
 * the layout's ListView.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltetor.atlas.R;
import com.veltetor.atlas.adapter.MountainAdapter;
import com.veltetor.atlas.model.Peak;
import com.veltetor.atlas.model.PeakResponse;
import com.veltetor.atlas.util.JsonHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PerkFragment extends Fragment {


	MountainAdapter perkAdapter;
	/**
	 * This is an instance list, unlike the static lists in CountriesFragment. It is cleared and
	 * refilled on each onCreateView, so recreating the view doesn't duplicate entries.
	 */
	ArrayList<Peak> perks = new ArrayList<Peak>();
	JsonHelper jsonHelper;

	public PerkFragment() {
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.perkfragment, container, false);
		jsonHelper = JsonHelper.getInstance();
		bindViews(view);
		try {
            JSONObject jsonObject = new JSONObject(readPeakJson());
            PeakResponse response = jsonHelper.getParser().fromJson(
                    String.valueOf(jsonObject),
                    PeakResponse.class);
            // The list is cleared only after both parse steps succeed, so on JSONException perks
            // keeps its earlier entries, which is an empty list on first creation.
            perks.clear();
            perks.addAll(response.getPeaks());

        } catch (JSONException e) {
            e.printStackTrace();
        }
		// The adapter is built after the try block, so it exists even when parsing failed.
		perkAdapter = new MountainAdapter(getActivity(), perks);


		listView.setAdapter(perkAdapter);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

    /**
     * The buffer size comes from available(), the stream is read once, and the bytes are decoded
     * as UTF-8. On IOException the trace is printed and null is returned.
     */
    public String readPeakJson() {
        try {
            InputStream in = getActivity().getAssets().open("peak.json");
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

	@Override
	public void onResume() {
		super.onResume();

	}
}
