/*
 * Robolectric tests of FirefoxHTML5Supported, each one starting from the launcher intent so the
 * manifest entry is checked as well. Setup finds the WebView and progress bar, and the tests then
 * call the WebView client, the back key, the options menu and CommonUtils.searchMoreApps directly.
 * Under test the ads SDK is the stub, so the banner is checked only by its type and place.
 */
package net.alvilia.firefoxhtml5supported;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import net.alvilia.common.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirefoxHTML5SupportedTest {
	private static final String PAGE = "file:///android_asset/www/index.html";

	private FirefoxHTML5Supported mActivity;
	private WebView mWebView;
	private View mProgress;

	@Before
	public void startFromLauncher() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(FirefoxHTML5Supported.class.getName(), intent.getComponent().getClassName());
		mActivity = Robolectric.buildActivity(FirefoxHTML5Supported.class, intent).setup().get();
		ViewGroup container = mActivity.findViewById(R.id.container);
		// The WebView is taken by position, as the second child of the container, so reordering
		// that layout breaks every test here.
		mWebView = (WebView) container.getChildAt(1);
		mProgress = container.findViewById(R.id.webview_progress_bar_linlayout);
	}

	@Test
	public void startShowsTitlePageAndBanner() {
		Toolbar toolbar = mActivity.findViewById(R.id.toolbar_actionbar);
		assertEquals(mActivity.getString(R.string.app_name), toolbar.getTitle());
		assertTrue(mWebView.getSettings().getJavaScriptEnabled());
		assertEquals(PAGE, shadowOf(mWebView).getLastLoadedUrl());
		ViewGroup adHolder = mActivity.findViewById(R.id.ad_holder);
		// Exactly one child, the banner, so the holder gets no placeholder or duplicate ad.
		assertEquals(1, adHolder.getChildCount());
		assertTrue(adHolder.getChildAt(0) instanceof AdView);
	}

	@Test
	public void progressShowsWhileAPageLoads() {
		WebViewClient client = shadowOf(mWebView).getWebViewClient();
		client.onPageStarted(mWebView, PAGE, null);
		assertEquals(View.VISIBLE, mProgress.getVisibility());
		client.onPageFinished(mWebView, PAGE);
		assertEquals(View.GONE, mProgress.getVisibility());
	}

	@Test
	public void linksLoadInTheSameWebView() {
		String link = "file:///android_asset/www/about.html";
		assertTrue(shadowOf(mWebView).getWebViewClient().shouldOverrideUrlLoading(mWebView, link));
		assertEquals(link, shadowOf(mWebView).getLastLoadedUrl());
	}

	@Test
	public void backWalksHistoryThenFinishes() {
		shadowOf(mWebView).pushEntryToHistory(PAGE);
		shadowOf(mWebView).pushEntryToHistory("file:///android_asset/www/about.html");
		pressBack();
		assertFalse(mActivity.isFinishing());
		// One back press moves the WebView to the previous entry and leaves the activity running.
		assertEquals(PAGE, mWebView.copyBackForwardList().getCurrentItem().getUrl());
		pressBack();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void backFinishesDespiteHistoryWhenTurnedOff() {
		shadowOf(mWebView).pushEntryToHistory(PAGE);
		shadowOf(mWebView).pushEntryToHistory("file:///android_asset/www/about.html");
		// With going back turned off, back finishes even though the WebView has history.
		mActivity.setShouldGoBack(false);
		pressBack();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void moreAppsOpensStoreSearchOrToasts() {
		selectMenuItem(1);
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(mActivity.getString(R.string.market_search_url), started.getDataString());

		// With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
		// matches the intent, so this second selection takes the not-found path: a toast appears
		// and the activity stays open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		selectMenuItem(1);
		assertEquals("Google Play app not found", ShadowToast.getTextOfLatestToast());
		assertFalse(mActivity.isFinishing());
	}

	@Test
	public void otherLaunchFailuresAreOnlyLogged() {
		// A SecurityException from startActivity is caught without a toast, unlike the not-found
		// case above.
		CommonUtils.searchMoreApps(new ContextWrapper(mActivity) {
			@Override
			public void startActivity(Intent intent) {
				throw new SecurityException();
			}
		});
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishes() {
		selectMenuItem(2);
		assertTrue(mActivity.isFinishing());
	}

	/**
	 * The menu is filled by the activity's own onCreateOptionsMenu so that findItem returns real
	 * items; in these tests id 1 is more apps and id 2 is exit.
	 */
	private void selectMenuItem(int id) {
		Menu menu = new RoboMenu(mActivity);
		mActivity.onCreateOptionsMenu(menu);
		mActivity.onOptionsItemSelected(menu.findItem(id));
	}

	private void pressBack() {
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
