package com.veltetor.atlas;

import android.os.Bundle;
import android.support.v7.app.c;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * Pan-and-zoom view of the bundled world.jpg asset, with interstitialAd checked on back press.
 */
public class ImageViewerActivity extends c {

	g interstitialAd;

	private void loadInterstitialAd() {
		c_2 adRequest = new c_2.a().a();
		interstitialAd.a(adRequest);
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.a()) {
			interstitialAd.b();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_image_view);

		// interstitial ad
		interstitialAd = new g(this);
		interstitialAd.a(getString(R.string.interstitial_full_screen));
		loadInterstitialAd();

		interstitialAd.a(new InterstitialListener());

		SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);
		// ImageSource.asset reads world.jpg from the APK's assets folder.
		imageView.setImage(ImageSource.asset("world.jpg"));

	}

	class InterstitialListener extends a_2 {
		@Override
		public void c() {
			// Each c() callback issues a new request through loadInterstitialAd.
			loadInterstitialAd();
		}
	}

}
