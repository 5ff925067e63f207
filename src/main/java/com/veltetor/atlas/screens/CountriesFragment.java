/*
 * Lists every country read from the bundled country_updated.json asset and lets the user narrow
 * the list from a toolbar search field. onCreateView reads the asset, parses it into a
 * CountryResponse, refills the static countries list and hands that list to a CountriesAdapter.
 * The options menu then wires a SearchView to QueryListener, which passes each text change to that
 * adapter. Both lists are static, so their contents outlive any one instance, and the detail
 * fragments read countryNames by index.
 */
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
	 * This list is static and shared: onCreateView clears and refills it each time and passes it
	 * to the adapter it builds.
	 */
	public static ArrayList<Country> countries = new ArrayList<Country>();
	/**
	 * AboutFragment, FactsFragment and MapFragment read this list by fixed index; nothing in this
	 * class writes to it.
	 */
	public static ArrayList<String> countryNames = new ArrayList<String>();
	JsonHelper jsonHelper;
	private SearchView searchView = null;
	private SearchView.OnQueryTextListener queryListener;

	public CountriesFragment()
	{
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.countriesfragment, container,
				false);
		jsonHelper = JsonHelper.getInstance();
		bindViews(view);
		try {
			JSONObject jsonObject = new JSONObject(readCountriesJson());
			CountryResponse response = jsonHelper.getParser().fromJson(
					String.valueOf(jsonObject), CountryResponse.class);
			// The list is cleared only after both parsing steps succeed, so a JSONException leaves
			// countries with its earlier contents.
			countries.clear();
			countries.addAll(response.getCountries());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		countryAdapter = new CountriesAdapter(getActivity(), countries);
            countryAdapter.sortByName();

		listView.setAdapter(countryAdapter);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.toolbar_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) getActivity()
				.getSystemService(Context.SEARCH_SERVICE);
		// The action_search item must carry a support SearchView as its action view, or this cast
		// fails.
		searchView = (SearchView) searchItem.getActionView();
		queryListener = new QueryListener();
		searchView.setOnQueryTextListener(queryListener);
		super.onCreateOptionsMenu(menu, inflater);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.action_search:
			// Returning false leaves the search item unconsumed, so the default menu handling
			// still runs for it.
			return false;

		default:
			break;
		}

		// For any other item, the query listener is attached again before the call goes to the
		// superclass.
		if (searchView != null) {
			searchView.setOnQueryTextListener(queryListener);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sizes the buffer from available(), reads it in one call and decodes the bytes as UTF-8. On
	 * IOException it prints the trace and returns null.
	 */
	public String readCountriesJson() {
		try {
			InputStream in = getActivity().getAssets()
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

	/**
	 * Narrows the list to the countries whose name holds the text, as the user types.
	 */
	class QueryListener implements SearchView.OnQueryTextListener {

		@Override
		public boolean onQueryTextSubmit(String query) {
			// Returning false lets the SearchView take its default submit action, since filtering
			// already happens on each text change.
			return false;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			// countryAdapter is only set in onCreateView, so this relies on the view having been
			// created first.
			countryAdapter.filter(newText);
			return true;
		}
	}
}
