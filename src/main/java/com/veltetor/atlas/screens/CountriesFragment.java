package com.veltetor.atlas.screens;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltetor.atlas.R;
import com.veltetor.atlas.adapter.CountriesAdapter;
import com.veltetor.atlas.model.Country;
import com.veltetor.atlas.model.CountryResponse;
import com.veltetor.atlas.util.JsonHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CountriesFragment extends Fragment
{
	CountriesAdapter countryAdapter;
	/**
	 * These lists are static and shared between screens. countries is cleared and refilled from
	 * assets every time this view is created. countryNames is read by position in AboutFragment,
	 * FactsFragment and MapFragment, and nothing in this class writes it.
	 */
	public static ArrayList<Country> countries = new ArrayList<Country>();
	public static ArrayList<String> countryNames = new ArrayList<String>();
	JsonHelper jsonHelper;
	private SearchView searchView = null;
	private SearchView.OnQueryTextListener queryListener;

	public CountriesFragment()
	{
		d(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.countriesfragment, container,
				false);
		jsonHelper = JsonHelper.getInstance();
		bindViews(view);
		try {
			// The text is parsed into a JSONObject and then turned back into a string for the
			// parser. A malformed file raises a JSONException, which is printed, and countries
			// keeps whatever it held before.
			JSONObject jsonObject = new JSONObject(readCountriesJson());
			CountryResponse response = jsonHelper.getParser().fromJson(
					String.valueOf(jsonObject), CountryResponse.class);
			countries.clear();
			countries.addAll(response.getCountries());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter is built and attached even when parsing failed, and it then shows the
		// earlier contents of countries.
		countryAdapter = new CountriesAdapter(l(), countries);
            countryAdapter.sortByName();

		listView.setAdapter(countryAdapter);
		return view;
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		d(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.toolbar_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) l()
				.getSystemService(Context.SEARCH_SERVICE);
		super.onCreateOptionsMenu(menu, inflater);

	}

	/**
	 * Returns false for the search item. For any other item, queryListener is attached if a search
	 * view exists, and then the superclass handles the item.
	 */
	@Override
	public boolean a(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.action_search:
			return false;

		default:
			break;
		}

		if (searchView != null) {
			searchView.setOnQueryTextListener(queryListener);
		}
		return super.a(item);
	}

	/**
	 * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Returns
	 * null when the asset cannot be opened or read.
	 */
	public String readCountriesJson() {
		try {
			InputStream in = l().getAssets()
					.open("country_updated.json");
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer);
			in.close();
			return new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}


	ListView listView;

	public void bindViews(View view) {
		listView = (ListView) view.findViewById(R.id.listview);
	}
}
