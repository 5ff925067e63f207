/*
 * Detail screen that places one AboutCountriesFragment under a toolbar, with two ads around it. An
 * interstitial is requested in onCreate, shown on leaving if it has loaded, and requested again
 * each time it closes. A banner is loaded into adView, made visible once a load succeeds, and
 * paused, resumed and destroyed along with the activity.
 */
package com.veltetor.atlas;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veltetor.atlas.screens.AboutCountriesFragment;

public class CountriesDetailActivity extends AppCompatActivity {

	InterstitialAd interstitialAd;
	AdView adView;

	// Invoke the interstitial ad
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	// On back press show interstitial ad
	@Override
	public void onBackPressed() {
		// super.onBackPressed always runs afterwards, so the screen closes whether or not show() was
		// called.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countries_detail);

		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		// Loading before setAdListener does not lose anything, since the listener only reacts to
		// onAdClosed, which needs an ad that was shown.
		loadInterstitialAd();

		interstitialAd.setAdListener(new InterstitialListener());

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new BannerListener());

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The toolbar's navigation icon reuses onBackPressed, so it also shows a loaded
		// interstitial before leaving.
		toolbar.setNavigationOnClickListener(new NavigationClickListener());

		// for fragments
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		AboutCountriesFragment aboutFragment = new AboutCountriesFragment();
		// replace removes whatever fragment container_body already holds, so a recreated activity
		// still ends up with one AboutCountriesFragment there.
		ft.replace(R.id.container_body, aboutFragment);
		ft.commit();
		// Runs the commit at once so the fragment is attached before onCreate returns.
		fm.executePendingTransactions();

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
			// The banner is paused before super.onPause and resumed only after super.onResume.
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
			// Every onAdClosed() callback issues a fresh request through loadInterstitialAd.
			loadInterstitialAd();
		}
	}

	class NavigationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	}

	class BannerListener extends AdListener {
		@Override
		public void onAdLoaded() {
			adView.setVisibility(View.VISIBLE);
		}
	}

}
