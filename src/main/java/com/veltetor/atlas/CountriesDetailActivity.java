package com.veltetor.atlas;

import android.os.Bundle;
import android.support.v4.app.l;
import android.support.v4.app.p;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.veltetor.atlas.screens.AboutCountriesFragment;

/**
 * Detail screen hosting AboutCountriesFragment in container_body, with a banner adView and
 * interstitialAd.
 */
public class CountriesDetailActivity extends c {

	g interstitialAd;
	AdView adView;

	// Invoke the interstitial ad
	private void loadInterstitialAd() {
		c_2 adRequest = new c_2.a().a();
		interstitialAd.a(adRequest);
	}

	// On back press show interstitial ad
	@Override
	public void onBackPressed() {
		// super.onBackPressed always runs afterwards, so the screen closes whether or not b() was
		// called.
		if (interstitialAd.a()) {
			interstitialAd.b();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countries_detail);

		// interstitial ad
		interstitialAd = new g(this);
		interstitialAd.a(getString(R.string.interstitial_full_screen));
		loadInterstitialAd();

		// The listener is attached after the first request is issued.
		interstitialAd.a(new InterstitialListener());

		adView = (AdView) this.findViewById(R.id.adView);
		c_2 adRequest = new c_2.a().a();
		adView.a(adRequest);
		adView.setAdListener(new BannerListener());

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		if (toolbar != null) {
			a(toolbar);
			i().a(true);
		}
		toolbar.setNavigationOnClickListener(new NavigationClickListener());

		// for fragments
		l fo = g();
		p ft = fo.a();
		AboutCountriesFragment fb = new AboutCountriesFragment();
		// The fragment goes into container_body, which must exist in countries_detail.
		ft.b(R.id.container_body, fb);
		ft.c();
		fo.b();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.a();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.c();
		}
		super.onDestroy();
	}

	class InterstitialListener extends a_2 {

		@Override
		public void c() {
			// Every c() callback issues a fresh request through loadInterstitialAd.
			loadInterstitialAd();
		}
	}

	class NavigationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Toolbar navigation reuses onBackPressed, so it takes the same interstitial check as
			// the system back key.
			onBackPressed();
		}
	}

	class BannerListener extends a_2 {
		@Override
		public void a() {
			// The banner is only made visible from this callback.
			adView.setVisibility(View.VISIBLE);
		}
	}

}
