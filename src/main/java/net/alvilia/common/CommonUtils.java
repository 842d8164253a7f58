/*
 * Holds the asset URLs that both WebView screens load, plus a helper that opens a store search
 * page named in a string resource and reports any failure instead of throwing.
 */
package net.alvilia.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import net.alvilia.commonutils.R;

public class CommonUtils {
	
	public static final String TAG = CommonUtils.class.getSimpleName();
	
	/**
	 * Directory form of the bundled www assets; ASSET_PATH_WITH_FILE is this prefix followed by
	 * index.html.
	 */
	public static final String PATH_ASSESTS_WWW = "file:///android_asset/www/";
	public static final String ASSET_PATH_WITH_FILE = "file:///android_asset/www/index.html";

	
	public static void searchMoreApps(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(context.getString(R.string.market_search_url)));

		// If no app can handle the intent, the user sees a toast; any other exception is only
		// logged.
		try {
		    context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		    Toast.makeText(context, "Google Play app not found", Toast.LENGTH_SHORT).show();
		    Log.e(TAG, "Android Market activity not found");
		} catch (Exception e) {
		    Log.e(TAG, "Error");
		}
	}
}
