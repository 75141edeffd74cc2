/*
 * Stand-in for the analytics library's GoogleAnalyticsTracker, which no registry serves. It sends
 * nothing off the machine: hits wait in a queue until dispatch empties it.
 */
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	private String account;
	private final TreeMap<Integer, String> customVars = new TreeMap<Integer, String>();
	private final List<String> hits = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	/**
	 * The context is ignored here, unlike the library, which uses it to store and send hits.
	 */
	public void startNewSession(String account, Context context) {
		this.account = account;
		customVars.clear();
	}

	public void trackEvent(String category, String action, String label, int value) {
		hits.add(account + " " + category + "/" + action + "/" + label + "/" + value + " " + customVars);
	}

	public void setCustomVar(int index, String name, String value) {
		customVars.put(index, name + "=" + value);
	}

	public boolean dispatch() {
		boolean sent = !hits.isEmpty();
		hits.clear();
		return sent;
	}
}
