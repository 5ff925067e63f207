/*
 * Full-screen viewer for the bundled world.jpg, shown in a zoomable SubsamplingScaleImageView. An
 * interstitial ad is requested in onCreate and shown on back press if it has loaded.
 * InterstitialListener requests it again after each close.
 */
package com.veltetor.atlas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ImageViewerActivity extends AppCompatActivity {

	InterstitialAd interstitialAd;

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		// super.onBackPressed runs whether or not the ad was shown, so back always leaves this
		// screen at once.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_image_view);

		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		loadInterstitialAd();

		interstitialAd.setAdListener(new InterstitialListener());

		SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);
		// ImageSource.asset reads from the app's assets folder, so world.jpg must be packaged
		// there.
		imageView.setImage(ImageSource.asset("world.jpg"));

	}

	class InterstitialListener extends AdListener {
		@Override
		public void onAdClosed() {
			// Each onAdClosed() callback issues a new request through loadInterstitialAd.
			loadInterstitialAd();
		}
	}

}
