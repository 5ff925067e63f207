/*
 * Opens the place screen. It inflates countries_detail and makes its toolbar the action bar, with
 * an up arrow that acts as Back. It titles the bar from the shared coordinates list and puts a new
 * StreetViewMainFragment into container_body.
 */
package com.veltetor.atlas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.veltetor.atlas.screens.StreetViewMainFragment;
import com.veltetor.atlas.screens.WonderFragment;

/**
 * Place screen hosting StreetViewMainFragment in container_body, titled with the name that the
 * tapped river, peak or wonder row put at entry 2 of WonderFragment.coordinates.
 */
public class StreetviewMainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countries_detail);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Relies on the row click having filled coordinates before this activity started. Entry 2
		// is the name, after latitude at 0 and longitude at 1.
		getSupportActionBar().setTitle(WonderFragment.coordinates.get(2));
		toolbar.setNavigationOnClickListener(new NavigationClickListener());

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container_body, new StreetViewMainFragment()).commit();
	}

	class NavigationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Same path as the system Back key, so the screen finishes and the list underneath
			// shows again.
			onBackPressed();
		}
	}
}
