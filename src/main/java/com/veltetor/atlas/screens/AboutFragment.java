/*
 * Shows the header of the selected country: country, capital and continent text, a list fed by
 * InfoListAdapter, and a flag image loaded from the app's assets. All of it comes from the static
 * list CountriesFragment.countryNames. That list must hold at least 16 entries when onCreateView
 * runs, because index 15 is read.
 */
package com.veltetor.atlas.screens;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veltetor.atlas.R;
import com.veltetor.atlas.adapter.InfoListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;

public class AboutFragment extends Fragment
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.aboutfragment, container, false);
		bindViews(view);
		// The adapter is built on the same shared countryNames list that the text views read
		// below.
		infoAdapter = new InfoListAdapter(getActivity(), CountriesFragment.countryNames);
		try {
			listView.setAdapter(infoAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Indexes 0, 1 and 2 fill the country, capital and continent views, in that order.
		countryView.setText(CountriesFragment.countryNames.get(0));
		capitalView.setText(CountriesFragment.countryNames.get(1));
		continentView.setText(CountriesFragment.countryNames.get(2));

		try {
			// Entry 15 names the asset file, so an entry "x" gives the path flag/x.png. If the
			// asset can't be opened, the IOException is ignored and flagView is left unchanged.
			String path = "flag/" + CountriesFragment.countryNames.get(15)
					+ ".png";
			InputStream is = getActivity().getAssets().open(path);
			Drawable d = Drawable.createFromStream(is, null);
			is.close();
			flagView.setImageDrawable(d);
		} catch (IOException e) {
		}

		return view;
	}

	/**
	 * Must run before any field is used, since onCreateView reads listView and the text and flag
	 * views right after this call.
	 */
	public void bindViews(View view) {
		listView = (ListView) view.findViewById(R.id.listview);
		countryView = (TextView) view.findViewById(R.id.country);
		capitalView = (TextView) view.findViewById(R.id.capital);
		continentView = (TextView) view.findViewById(R.id.continent);
		countryLabel = (TextView) view.findViewById(R.id.text_country);
		capitalLabel = (TextView) view.findViewById(R.id.text_capital);
		continentLabel = (TextView) view.findViewById(R.id.text_continent);
		flagView = (CircleImageView) view.findViewById(R.id.flag);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	TextView countryLabel, capitalLabel, continentLabel, countryView,
			capitalView, continentView;
	ListView listView;
	InfoListAdapter infoAdapter;
	CircleImageView flagView;
}
