/*
 * Shows the bundled index.html in a WebView that is built in code and added to the container view.
 * A progress layout is visible while each page loads. The web client keeps links inside the same
 * WebView and drives the progress layout from its start and finish callbacks. The back key walks
 * the WebView history unless setShouldGoBack(false) was called. The options menu offers a store
 * search and exit, and subclasses extend onCreate after calling super.
 */
package net.alvilia.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import net.alvilia.commonutils.R;

public class WebviewActivity extends FragmentActivity {
	WebView mWebView;
    protected Context mContext;
	protected ViewGroup mLayout;
	
	/**
	 * Read by onKeyDown; while false, the back key always falls through to the default activity
	 * handling.
	 */
	private boolean mShouldGoBack = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        mContext = this;
    
        mLayout = findViewById(R.id.container);
        mWebView = new WebView(mContext);

        mWebView.setWebViewClient(new myWebViewClient());
        mWebView.loadUrl(CommonUtils.ASSET_PATH_WITH_FILE);

        // Set the Layout Parameters given to this View
        mWebView.setLayoutParams(mLayout.getLayoutParams());
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Allow JavaScript to be executed in the Webview
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        
        // Add the Webview to the layout
        mLayout.addView(mWebView);
 	}
	
	public void setShouldGoBack(boolean shouldGoBack) {
		mShouldGoBack = shouldGoBack;
	}
	private class myWebViewClient extends WebViewClient {		
		
		/**
		 * Loads each requested URL into this same WebView and returns true, so every link opens
		 * inside the activity.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgressDialog();
		}
			
		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgressDialog();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, 1, "More Apps");
		menu.add(Menu.NONE, 2, 2, "Exit");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Ids 1 and 2 match the items added in onCreateOptionsMenu; any other id is ignored but
		// still reported as handled.
		switch (item.getItemId()) {
		case 1:
			CommonUtils.searchMoreApps(mContext);
			break;
		case 2:
			finish();
			break;
		}

		return true;
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && mShouldGoBack) {
             mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
    private void showProgressDialog() {
		// The search starts at mLayout, so the progress layout must be a descendant of the
		// container or this lookup finds nothing.
		LinearLayout linLayout = mLayout.findViewById(R.id.webview_progress_bar_linlayout);
		linLayout.setVisibility(View.VISIBLE);
	}
	
	private void hideProgressDialog() {
		LinearLayout linLayout = mLayout.findViewById(R.id.webview_progress_bar_linlayout);
		linLayout.setVisibility(View.GONE);
	}
	
}
