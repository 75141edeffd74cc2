/*
 * Static wrapper around one shared analytics tracker: init fetches the tracker instance and starts
 * a session for the given account, and the other methods then forward straight to it, so none of
 * them may run before init.
 */
package com.peldetra.inapppurchases;

import android.app.Activity;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class GoogleAnalitycs
{
	static GoogleAnalyticsTracker tracker = null;

	public static void init(Activity activity, String account)
	{
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(account, activity.getApplicationContext());
	}
	
	public static boolean dispatch()
	{
		return tracker.dispatch();
	}
	
	public static void trackEvent(String category, String action, String label, int value)
	{
		tracker.trackEvent(category, action, label, value);
	}
	
	public static void setCustomVar(int value, String name, String valueName)
	{
		tracker.setCustomVar(value, name, valueName);
	}
	
}
