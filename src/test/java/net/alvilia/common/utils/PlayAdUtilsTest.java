/*
 * Tests PlayAdUtils against the empty AdView stub, so they check only where banners are placed and
 * that a request is made, never what is shown. Three entry points are covered: appending a new
 * banner to a layout, loading a request into a given view, and emptying a holder while returning a
 * detached banner.
 */
package net.alvilia.common.utils;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayAdUtilsTest {
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void playServiceAdIsAppendedAndReturned() {
		LinearLayout layout = new LinearLayout(mContext);
		layout.addView(new View(mContext));
		// The layout already holds one view, so finding the banner at index 1 shows it is appended
		// after existing children rather than replacing them.
		AdView adView = PlayAdUtils.showPlayServiceAd(mContext, layout, "unit");
		assertEquals(2, layout.getChildCount());
		assertSame(adView, layout.getChildAt(1));
	}

	@Test
	public void showAdLoadsARequestIntoTheGivenView() {
		AdRequest[] loaded = new AdRequest[1];
		// The stub's loadAd does nothing, so this subclass records the request to prove one was
		// built and passed in.
		AdView adView = new AdView(mContext) {
			@Override
			public void loadAd(AdRequest adRequest) {
				loaded[0] = adRequest;
			}
		};
		PlayAdUtils.showAd(mContext, adView);
		assertNotNull(loaded[0]);
	}

	@Test
	public void showAdEmptiesTheHolderAndLeavesTheBannerUnattached() {
		LinearLayout holder = new LinearLayout(mContext);
		holder.addView(new View(mContext));
		AdView adView = PlayAdUtils.showAd(mContext, holder, "unit");
		// Every earlier child is removed, yet the returned banner is not added back to the holder.
		assertEquals(0, holder.getChildCount());
		assertNotNull(adView);
		assertNull(adView.getParent());
	}
}
