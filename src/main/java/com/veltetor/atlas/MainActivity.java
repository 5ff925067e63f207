/*
 * Main screen with four fragment pages in a ViewPager, tabs labelled from the pager, a toolbar, a
 * banner ad and an interstitial ad. setupViewPager fills a TabPagerAdapter, whose two lists keep
 * each fragment paired with its title by index. tabs.setupWithViewPager then builds one tab per
 * page from getPageTitle. The interstitial is requested in onCreate, shown on back press or
 * toolbar navigation if loaded, and requested again after it closes. The banner is made visible
 * when it loads and follows the activity lifecycle.
 */
package com.veltetor.atlas;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veltetor.atlas.screens.CountriesFragment;
import com.veltetor.atlas.screens.PerkFragment;
import com.veltetor.atlas.screens.RiversFragment;
import com.veltetor.atlas.screens.WonderFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	TabLayout tabs;
	ViewPager viewPager;
	AdView adView;
	InterstitialAd interstitialAd;

	private void setupViewPager(ViewPager viewPager) {
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

		// Adding Fragments to each tab from here
		adapter.addFragment(new CountriesFragment(), "Countries");
		adapter.addFragment(new RiversFragment(), "Rivers");
		adapter.addFragment(new PerkFragment(), "Peak");
		adapter.addFragment(new WonderFragment(), "Wonders");

		// The adapter must be set before tabs.setupWithViewPager, which reads titles and count
		// from it.
		viewPager.setAdapter(adapter);
	}

	// Invoke an interstitial ad
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	// On back press show interstitial ad
	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		loadInterstitialAd();

		interstitialAd.setAdListener(new InterstitialListener());

		// banner ad
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new BannerListener());

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		toolbar.setNavigationOnClickListener(new NavigationClickListener());

		tabs = (TabLayout) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		setupViewPager(viewPager); // setting adapter to viewpager
		// Keeping all tabs loaded all time
		viewPager.setOffscreenPageLimit(4);
		tabs.setupWithViewPager(viewPager);

	}// end of on create

	// Adapter class for tabs
	private class TabPagerAdapter extends FragmentPagerAdapter {
		/**
		 * fragments and titles are appended together by addFragment, so index i in one always
		 * matches index i in the other.
		 */
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TabPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			// position must be below getCount(); an out-of-range value throws IndexOutOfBoundsException.
			return fragments.get(position);
		}

		public void addFragment(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public int getCount() {
			// titles has the same size, so getPageTitle accepts exactly the positions getItem
			// does.
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	class InterstitialListener extends AdListener {
		@Override
		public void onAdClosed() {
			// Each onAdClosed() callback issues a new request through loadInterstitialAd.
			loadInterstitialAd();
		}
	}

	class NavigationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Routes the toolbar's up button through onBackPressed, so it shows a loaded
			// interstitial and then closes the activity.
			onBackPressed();
		}

	}

	class BannerListener extends AdListener {
		@Override
		public void onAdLoaded() {
			// Runs on every successful banner load.
			adView.setVisibility(View.VISIBLE);
		}
	}

}// end of class
