/*
 * Shows the bundled index.html in the WebView declared in the ad_bottom layout and swaps it for a
 * progress layout while each page loads. The web client keeps links inside the WebView and toggles
 * the two views from its start and finish callbacks. The back key steps through the WebView
 * history when it can, and the options menu offers only an exit.
 */
package net.alvilia.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import net.alvilia.commonutils.R;

public class WebviewAdBottomActivity extends Activity {
	WebView mWebView;
	private static final String TAG = WebviewAdBottomActivity.class.getSimpleName();
    protected Context mContext;

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_bottom);

        mContext = this;

        mWebView = findViewById(R.id.webview);

        // Set the web view client before loading the URL
        mWebView.setWebViewClient(new myWebViewClient());
        mWebView.loadUrl(CommonUtils.ASSET_PATH_WITH_FILE);

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Allow JavaScript to be executed in the Webview
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

    }

	/**
	 * The WebView itself is hidden while a page loads, while WebviewActivity leaves its WebView
	 * visible under the progress layout.
	 */
	private void showProgressDialog() {
		LinearLayout linLayout = findViewById(R.id.webview_progress_bar_linlayout);
		linLayout.setVisibility(View.VISIBLE);
		mWebView.setVisibility(View.GONE);
	}
	
	private void hideProgressDialog() {
		LinearLayout linLayout = findViewById(R.id.webview_progress_bar_linlayout);
		linLayout.setVisibility(View.GONE);
		mWebView.setVisibility(View.VISIBLE);
	}
	
	private class myWebViewClient extends WebViewClient {
		
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgressDialog();
		}

		/**
		 * Loads the URL into this same WebView and returns true to mark the navigation as handled
		 * here.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgressDialog();
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history to go back to, the key falls through to the default handling, which
        // normally finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 3, 3, "Exit");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		// Id 3 is the only item added in onCreateOptionsMenu; true is returned for any id.
		case 3:
			finish();
			break;
		}

		return true;
	}

}
