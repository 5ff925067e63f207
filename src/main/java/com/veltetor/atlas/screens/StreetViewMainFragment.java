/*
 * Builds a two-tab pager with a Map page backed by SiteViewFragment and a Streetview page backed
 * by StreetViewFragment, and links a TabLayout to the ViewPager to show the tab titles. Its inner
 * TabPagerAdapter keeps pages and titles in two parallel lists indexed by position.
 */
package com.veltetor.atlas.screens;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltetor.atlas.R;

import java.util.ArrayList;
import java.util.List;

public class StreetViewMainFragment extends Fragment {

	private ViewPager viewPager;
	private TabLayout tabLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The insertion order sets the positions: 0 is Map, 1 is Streetview. The adapter uses the
	 * activity's support fragment manager, not a child manager.
	 */
	private void setupViewPager(ViewPager viewPager) {
		TabPagerAdapter adapter = new TabPagerAdapter(
				getActivity().getSupportFragmentManager());
		adapter.addFragment(new SiteViewFragment(), "Map");
		adapter.addFragment(new StreetViewFragment(), "Streetview");
		viewPager.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_streetview_main,
				container, false);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		setupViewPager(viewPager);
		// With only two pages, a limit of 2 keeps both created, so the panorama view stays alive
		// while the Map tab is showing.
		viewPager.setOffscreenPageLimit(2);
		tabLayout = (TabLayout) view.findViewById(R.id.tabs);
		// The tabs are built from the adapter that setupViewPager has already set.
		tabLayout.setupWithViewPager(viewPager);
		return view;
	}

	class TabPagerAdapter extends FragmentPagerAdapter {

		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		/**
		 * Adds to both lists together so their sizes stay equal. getItem and getPageTitle assume a
		 * position below getCount().
		 */
		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}
}
