package net.alvilia.common.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.alvilia.commonutils.R;

public class PlayAdUtils {
	
    /**
     * Creates a smart banner with the given unit id, starts loading it, and appends it to
     * linLayout. The view is also returned to the caller.
     */
    public static AdView showPlayServiceAd(Context ctx, LinearLayout linLayout, String bannerUnitId) {
        // Create an ad.
        AdView adView = new AdView(ctx);
        adView.setAdUnitId(bannerUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);

        // Start loading the ad.
        adView.loadAd(getAdRequest(ctx));

        linLayout.addView(adView);
        return adView;
    }

    private static AdRequest getAdRequest(Context ctx) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Register the test device hash stored in resources
        String hashId = ctx.getString(R.string.test_device_mi_a2);
        adRequestBuilder.addTestDevice(hashId);

        return adRequestBuilder.build();
    }

    // Loads a plain ad request into the given view
    public static void showAd(Context ctx, AdView adView) {
        AdRequest adRequest = new AdRequest.Builder()
            .build();
        adView.loadAd(adRequest);
    }




    /**
     * Builds a banner and starts loading it, then empties adHolderLayout. The new view is only
     * returned, not attached here.
     */
    public static AdView showAd(Context ctx, ViewGroup adHolderLayout, String bannerUnitId) {
        // Create an ad.
        AdView adView = new AdView(ctx);
        adView.setAdUnitId(bannerUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);

        // Start loading the ad.
        adView.loadAd(getAdRequest(ctx));

        if (adHolderLayout.getChildCount() > 0) {
            adHolderLayout.removeAllViews();
        }


         return adView;
    }
}
