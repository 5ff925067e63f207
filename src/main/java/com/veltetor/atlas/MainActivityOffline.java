/*
 * Offline world map shown in two overlapping WebViews: mapView runs the bundled home.html page,
 * and wikiView shows a Wikipedia article for the value returnCountry() gives. Menu choices become
 * JavaScript calls on that page: changeMap with a fixed number, named functions such as
 * normalMap(), or add and remove calls for overlays, where checkedLayer keeps at most one overlay
 * checked. The Wiki item toggles between the views. The value reaches wikiView through
 * evaluateJavascript from API 19, or through the Android JavaScript interface below it. An
 * interstitial and a banner are requested in onCreate, and back shows the interstitial if loaded.
 */
package com.veltetor.atlas;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivityOffline extends AppCompatActivity {
	/**
	 * The two WebViews overlap; the one last brought to front is visible, and wikiState records
	 * which.
	 */
	WebView mapView, wikiView;
	/**
	 * Set in onCreateOptionsMenu so the Wiki branch can retitle its item.
	 */
	Menu menu;
	private AdView adView;
	/**
	 * This is the one overlay item currently checked, or null when none is. Unchecking an item
	 * clears it, so the next overlay checked skips the removeLayer branch.
	 */
	MenuItem checkedLayer;

	// 1 means map view, 0 means wiki page
	int wikiState = 1;

	InterstitialAd interstitialAd;

	/**
	 * If the current object's isLoaded() is true, show() is called on it. A new interstitialAd
	 * then replaces it, and a fresh request is issued.
	 */
	public void loadInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// Back ends the activity with finish() instead of super.onBackPressed(), and the
		// interstitial step in loadInterstitialAd runs after that.
		finish();
		loadInterstitialAd();
	}

	@Override
	@JavascriptInterface
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_offline);

		// Create the interstitial object
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
		// No AdListener is set on this screen, so a replacement ad is requested only when
		// loadInterstitialAd runs.
		interstitialAd.loadAd(adRequest);

		Toast.makeText(this, "Zoom in and out to see accurate World Map", Toast.LENGTH_LONG).show();

		// WebView setup
		mapView = (WebView) this.findViewById(R.id.webView1);
		// JavaScript must be on for the javascript: URLs from onOptionsItemSelected and for
		// evaluateJavascript to reach page functions.
		mapView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps navigation inside the WebView instead of handing the URL to
		// another app.
		mapView.setWebViewClient(new WebViewClient());
		mapView.loadUrl("file:///android_asset/home.html");
		if (Build.VERSION.SDK_INT >= 19) {
			mapView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// Exposes this activity to the page as window.Android; from API 17 only its
		// @JavascriptInterface methods are callable from script.
		mapView.addJavascriptInterface(this, "Android");
		mapView.bringToFront();

		// banner AdView
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		adView.loadAd(adRequest2);

		// wikiView stays empty until the first Wiki selection loads an article into it.
		wikiView = (WebView) this.findViewById(R.id.webView2);
		wikiView.getSettings().setJavaScriptEnabled(true);
		wikiView.setWebViewClient(new WebViewClient());
	}

	// Loads the wiki page for the value returned by returnCountry()
	class WikiCallback implements ValueCallback<String> {
		public void loadWikiPage(String value) {
			// The value arrives JSON-encoded with surrounding quotes, so all double quotes are
			// stripped; for example France in quotes yields a link ending in /wiki/France.
			String link = "https://en.wikipedia.org/wiki/" + value.replace("\"", "");
			wikiView.loadUrl(link);
		}

		@Override
		public void onReceiveValue(String value) {
			loadWikiPage(value);
		}
	}

	// Called by the page as window.Android below API 19, off the UI thread, with the result
	// JSON-encoded as evaluateJavascript would give it.
	@JavascriptInterface
	public void loadWikiPage(final String value) {
		// JavaScript interface calls come in on a background thread, while WebView methods must
		// run on the UI thread, so the load is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new WikiCallback().loadWikiPage(value);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu2, menu);
		this.menu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.normalMap:
			// A javascript: URL runs the named page function in the current page rather than
			// navigating away.
			mapView.loadUrl("javascript:normalMap()");
			return true;
		case R.id.topoMap:
			mapView.loadUrl("javascript:topoMap()");
			return true;
		case R.id.seaTempMap:
			mapView.loadUrl("javascript:seaTempMap()");
			return true;
		case R.id.birthrate:
			// Data-set items each call changeMap with a fixed number; what each number shows is
			// decided by the page.
			mapView.loadUrl("javascript:changeMap(1)");
			return true;
		case R.id.cities:
			// Overlay items share one toggle. Tapping a checked one unchecks it, clears
			// checkedLayer and removes its layer. Tapping an unchecked one checks it; if another
			// overlay was checked, that item is unchecked and removeLayer runs with this item's
			// number, and then this item's layer is added. Example: with river checked, choosing
			// cities unchecks river, runs removeLayer(1), sets checkedLayer to cities and runs
			// addCities().
			if (item.isChecked()) {
				item.setChecked(false);
				checkedLayer = null;
				mapView.loadUrl("javascript:removeCities()");
			} else {
				item.setChecked(true);
				if (checkedLayer != null) {
					checkedLayer.setChecked(false);
					mapView.loadUrl("javascript:removeLayer(1)");
				}
				checkedLayer = item;
				mapView.loadUrl("javascript:addCities()");
			}
			return true;

		case R.id.deathrate:
			mapView.loadUrl("javascript:changeMap(2)");
			return true;
		case R.id.earthquakes:
			if (item.isChecked()) {
				item.setChecked(false);
				checkedLayer = null;
				mapView.loadUrl("javascript:removeEarth()");
			} else {
				item.setChecked(true);
				if (checkedLayer != null) {
					checkedLayer.setChecked(false);
					mapView.loadUrl("javascript:removeLayer(3)");
				}
				checkedLayer = item;
				mapView.loadUrl("javascript:addEarth()");
			}
			return true;
		case R.id.femexp:
			mapView.loadUrl("javascript:changeMap(4)");
			return true;
		case R.id.internet:
			mapView.loadUrl("javascript:changeMap(18)");
			return true;
		case R.id.malexp:
			mapView.loadUrl("javascript:changeMap(5)");
			return true;
		case R.id.allexp:
			mapView.loadUrl("javascript:changeMap(3)");
			return true;
		case R.id.militaryexp:
			mapView.loadUrl("javascript:changeMap(17)");
			return true;
		case R.id.workpop:
			mapView.loadUrl("javascript:changeMap(15)");
			return true;
		case R.id.urbanpop:
			mapView.loadUrl("javascript:changeMap(16)");
			return true;
		case R.id.totpop:
			mapView.loadUrl("javascript:changeMap(0)");
			return true;
		case R.id.none:
			mapView.loadUrl("javascript:clearMap()");
			return true;
		case R.id.wiki:
			// wikiState 1 means the map is showing. The else branch returns to the map without
			// reloading or clearing wikiView, so the last article stays behind it.
			if (wikiState == 1) {
				// The result arrives later in WikiCallback, so wikiView comes to the front before
				// its new page loads. Below API 19 the page hands it back through loadWikiPage.
				if (Build.VERSION.SDK_INT >= 19) {
					mapView.evaluateJavascript("javascript:returnCountry()", new WikiCallback());
				} else {
					// JSON.stringify yields the same quoted form evaluateJavascript returns, so
					// the quote stripping in WikiCallback serves both paths.
					mapView.loadUrl("javascript:Android.loadWikiPage(JSON.stringify(returnCountry()))");
				}
				wikiView.bringToFront();
				// Relabelling the same item makes the next tap take the else branch.
				menu.findItem(R.id.wiki).setTitle("Back");
				wikiState = 0;
			} else {
				mapView.bringToFront();
				menu.findItem(R.id.wiki).setTitle("Wiki");
				wikiState = 1;
			}
			return true;
		case R.id.river:
			if (item.isChecked()) {
				item.setChecked(false);
				checkedLayer = null;
				mapView.loadUrl("javascript:removeRiver()");
			} else {
				item.setChecked(true);
				// Each overlay passes its own number to removeLayer: cities 1, airports 2,
				// earthquakes 3, bigearth 4, river 5.
				if (checkedLayer != null) {
					checkedLayer.setChecked(false);
					mapView.loadUrl("javascript:removeLayer(5)");
				}
				checkedLayer = item;
				mapView.loadUrl("javascript:addRiver()");
			}
			return true;
		case R.id.bigearth:
			if (item.isChecked()) {
				item.setChecked(false);
				checkedLayer = null;
				mapView.loadUrl("javascript:removeBigEarth()");
			} else {
				item.setChecked(true);
				if (checkedLayer != null) {
					checkedLayer.setChecked(false);
					mapView.loadUrl("javascript:removeLayer(4)");
				}
				checkedLayer = item;
				mapView.loadUrl("javascript:addBigEarth()");
			}
			return true;
		case R.id.airports:
			if (item.isChecked()) {
				item.setChecked(false);
				checkedLayer = null;
				mapView.loadUrl("javascript:removeAir()");
			} else {
				item.setChecked(true);
				if (checkedLayer != null) {
					checkedLayer.setChecked(false);
					mapView.loadUrl("javascript:removeLayer(2)");
				}
				checkedLayer = item;
				mapView.loadUrl("javascript:addAir()");
			}
			return true;
		case R.id.topten:
			mapView.loadUrl("javascript:showlist()");
			return true;
		case R.id.diabetes:
			mapView.loadUrl("javascript:changeMap(28)");
			return true;
		case R.id.fertility:
			mapView.loadUrl("javascript:changeMap(27)");
			return true;
		case R.id.mammals:
			mapView.loadUrl("javascript:changeMap(26)");
			return true;
		case R.id.forest:
			mapView.loadUrl("javascript:changeMap(25)");
			return true;
		case R.id.secondary:
			mapView.loadUrl("javascript:changeMap(21)");
			return true;
		case R.id.suicide:
			mapView.loadUrl("javascript:changeMap(29)");
			return true;
		case R.id.gdp:
			mapView.loadUrl("javascript:changeMap(14)");
			return true;
		case R.id.water:
			mapView.loadUrl("javascript:changeMap(19)");
			return true;
		case R.id.healthexp:
			mapView.loadUrl("javascript:changeMap(30)");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
