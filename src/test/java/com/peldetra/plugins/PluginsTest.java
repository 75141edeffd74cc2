/*
 * Exercises the static plugin helpers (the Plugins debug log, GoogleAnalitycs, Connection and
 * Utils) against a plain Robolectric activity. open() builds that activity and passes it to
 * Utils.init before each test, so the sharing and orientation calls have an activity to act on.
 * Network tests fake connectivity through Robolectric's ConnectivityManager shadow, and analytics
 * runs on the tracker stub, which only queues hits.
 */
package com.peldetra.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

	private Activity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Utils.init(activity);
	}

	@Test
	public void debugLogKeepsMessagesOnlyWhenEnabled() {
		Plugins.init(activity, true, IPurchases.TYPE.DEFAULT, "", "");
		Plugins.addDebug("a");
		Plugins.addDebug("b");
		// Messages come back joined by newlines, and the second rob is empty because the first one
		// cleared them.
		assertEquals("a\nb", Plugins.robDebug());
		assertEquals("", Plugins.robDebug());

		// Re-initializing with debugging off is expected to drop messages added afterwards.
		Plugins.init(activity, false, IPurchases.TYPE.DEFAULT, "", "");
		Plugins.addDebug("a");
		assertEquals("", Plugins.robDebug());
	}

	@Test
	public void analyticsDispatchSendsQueuedHitsOnce() {
		GoogleAnalitycs.init(activity, "UA-1-1");
		GoogleAnalitycs.trackEvent("game", "start", "level", 1);
		GoogleAnalitycs.setCustomVar(1, "player", "new");
		// The tracker stub's dispatch returns true only when hits were queued, and it empties the
		// queue, so the second call gives false.
		assertTrue(GoogleAnalitycs.dispatch());
		assertFalse(GoogleAnalitycs.dispatch());
	}

	/**
	 * newInstance takes no type name, so mTypeName is set by reflection before the info is
	 * registered on the shadow for its type.
	 */
	private void setNetwork(ConnectivityManager cm, int type, String typeName, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		shadowOf(cm).setNetworkInfo(type, info);
	}

	@Test
	public void networkStateCountsOnlyConnectedWifiOrMobile() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		Connection.init(activity);
		setNetwork(cm, ConnectivityManager.TYPE_WIFI, "WIFI", false);
		setNetwork(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
		// Only Bluetooth is connected here, and with wifi and mobile both down Connection is
		// expected to report STATE_ERROR.
		setNetwork(cm, ConnectivityManager.TYPE_BLUETOOTH, "BLUETOOTH", true);
		Connection.detect();
		assertEquals(Connection.STATE_ERROR, Connection.getState());

		// A connected mobile network, named here in lower case, is expected to move the state to
		// STATE_CONNECTING.
		setNetwork(cm, ConnectivityManager.TYPE_MOBILE, "mobile", true);
		Connection.detect();
		assertEquals(Connection.STATE_CONNECTING, Connection.getState());

		Connection.resetState();
		assertEquals(Connection.STATE_NONE, Connection.getState());
	}

	@Test
	public void deviceInfoGivesLanguageVersionAndOs() {
		// The default locale is process-wide, so the saved value is put back in finally.
		Locale saved = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("ru", "RU"));
			assertEquals("ru", Utils.getCurrentLanguage());
			Locale.setDefault(Locale.ENGLISH);
			assertEquals("en", Utils.getCurrentLanguage());
		} finally {
			Locale.setDefault(saved);
		}
		assertEquals("1.0", Utils.getCurrentVersion());
		assertEquals(Build.VERSION.RELEASE, Utils.getOSVersion());
	}

	@Test
	public void shareStartsChooserWithPlainTextMessage() {
		Utils.shareMessage("title", "theme", "text");
		// Utils.shareMessage is expected to start the chooser from the activity given to
		// Utils.init, which the shadow records.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("title", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("theme", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("text", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void orientationPortraitLocksActivity() {
		Utils.orientationPortrait();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}
}
