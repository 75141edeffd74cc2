package com.peldetra.plugins;

import android.app.Activity;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class GoogleAnalitycs {
	
	
	/**
	 * Null until init runs; dispatch, trackEvent or setCustomVar called earlier throw
	 * NullPointerException.
	 */
	static GoogleAnalyticsTracker tracker = null;
	
	
	// Initialize analitycs tool
	public static void init(Activity activity, String account) {

		
		// Each init starts a new session on the library's shared tracker.
		tracker = GoogleAnalyticsTracker.getInstance();                   
		tracker.startNewSession(account, activity.getApplicationContext());
	}
	
	// If dispatch period value is manual, then need use this method
	public static boolean dispatch() {

		
		return tracker.dispatch();
	}
	
	// Send event info
	public static void trackEvent(String category, String action, String label, int value) {
		
		
		tracker.trackEvent(category, action, label, value);
	}
	
	
	// Set user variable
	public static void setCustomVar(int value, String name, String valueName) {
		
		
		tracker.setCustomVar(value, name, valueName);
	}
}
