// Stand-in for the ads SDK's AdView: an empty view that shows and fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Does nothing, unlike the SDK, which fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
