/*
 * Adds a toolbar title and a banner ad on top of the WebView screen that WebviewActivity sets up.
 */
package net.alvilia.firefoxhtml5supported;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import net.alvilia.common.WebviewActivity;
import net.alvilia.common.utils.PlayAdUtils;

public class FirefoxHTML5Supported extends WebviewActivity {
	private static final String TAG = FirefoxHTML5Supported.class.getSimpleName();

	String MY_BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
		toolbar.setTitle(getString(R.string.app_name));

		ViewGroup layout = findViewById(R.id.ad_holder);
		// showAd empties the holder and returns the banner unattached, so adding it here leaves it
		// as the holder's only child.
		layout.addView(PlayAdUtils.showAd(this, layout, MY_BANNER_UNIT_ID));
	}

}
