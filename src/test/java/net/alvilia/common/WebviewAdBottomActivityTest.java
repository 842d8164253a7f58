/*
 * Robolectric tests for WebviewAdBottomActivity that drive its WebView client, back key and
 * options menu directly and check the visible result. JUnit builds a new instance for each test
 * method, so the field initializers give every test a freshly created and resumed activity with
 * its WebView already looked up. The back test relies on the Robolectric shadow's history list,
 * because nothing is loaded over a network.
 */
package net.alvilia.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.alvilia.commonutils.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class WebviewAdBottomActivityTest {
	/**
	 * A second local asset page, used as the address being loaded and as the link being followed.
	 */
	private static final String LINK = CommonUtils.PATH_ASSESTS_WWW + "about.html";

	private final WebviewAdBottomActivity mActivity = Robolectric.setupActivity(WebviewAdBottomActivity.class);
	private final WebView mWebView = mActivity.findViewById(R.id.webview);

	@Test
	public void pageHidesBehindProgressWhileLoadingAndLinksStayInside() {
		View progress = mActivity.findViewById(R.id.webview_progress_bar_linlayout);
		assertTrue(mWebView.getSettings().getJavaScriptEnabled());
		// Right after setup, the activity has loaded CommonUtils.ASSET_PATH_WITH_FILE, not LINK.
		assertEquals(CommonUtils.ASSET_PATH_WITH_FILE, shadowOf(mWebView).getLastLoadedUrl());

		WebViewClient client = shadowOf(mWebView).getWebViewClient();
		client.onPageStarted(mWebView, LINK, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(View.GONE, mWebView.getVisibility());
		client.onPageFinished(mWebView, LINK);
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(View.VISIBLE, mWebView.getVisibility());
		// A true result together with LINK becoming the last loaded URL shows that the client
		// loads the link into this same WebView rather than handing it to another app.
		assertTrue(client.shouldOverrideUrlLoading(mWebView, LINK));
		assertEquals(LINK, shadowOf(mWebView).getLastLoadedUrl());
	}

	@Test
	public void backWalksHistoryThenFinishes() {
		// With two entries, the first back press moves to the first entry, which has nothing
		// before it, so the second press has no history to use and must finish the activity.
		shadowOf(mWebView).pushEntryToHistory(CommonUtils.ASSET_PATH_WITH_FILE);
		shadowOf(mWebView).pushEntryToHistory(LINK);
		pressBack();
		assertFalse(mWebView.canGoBack());
		assertFalse(mActivity.isFinishing());
		pressBack();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void exitIsItemThree() {
		// Id 2 leaves the activity running, so only id 3 is treated as exit.
		mActivity.onOptionsItemSelected(new RoboMenuItem(2));
		assertFalse(mActivity.isFinishing());
		mActivity.onOptionsItemSelected(new RoboMenuItem(3));
		assertTrue(mActivity.isFinishing());
	}

	/**
	 * Sends a full press, down then up, so the key reaches the activity whichever of the two
	 * events it acts on.
	 */
	private void pressBack() {
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
