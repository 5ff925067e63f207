/*
 * Builds a three-tab pager screen for one country. onCreateView inflates the layout, fills a
 * ViewPager with an About, a Map and a Facts page through the inner TabPagerAdapter, and links a
 * TabLayout to the pager so each tab shows its page title. The three pages read their data from
 * CountriesFragment.countryNames, so this class only arranges them.
 */
package com.veltetor.atlas.screens;

import android.app.Activity;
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

public class AboutCountriesFragment extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * The order of the addFragment calls sets the positions: 0 is About, 1 is Map, 2 is Facts. The
     * adapter gets the activity's support fragment manager, not this fragment's child manager.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(
                getActivity().getSupportFragmentManager());
        adapter.addFragment(new AboutFragment(), "About");
        adapter.addFragment(new MapFragment(), "Map");
        adapter.addFragment(new FactsFragment(), "Facts");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aboutcountries, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page within reach of the current one, so all
        // three stay created and swiping never rebuilds the map page.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // This runs after setAdapter in setupViewPager because the tabs are built from the
        // adapter's getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Keeps two parallel lists. addFragment appends to both together, so index i in fragments and
     * in titles always describes the same page, for positions 0 to getCount() - 1.
     */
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
