/*
 * Tracks a coarse network state in static fields. init stores the activity, detect reads the
 * connectivity service through it and sets the state, getState reports it, and resetState returns
 * it to STATE_NONE. init must run before detect.
 */
package com.peldetra.plugins;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {

	private static Activity			activity;
	
	public static int				STATE_NONE = 0, STATE_CONNECTING = 1, STATE_ERROR = 2;
	private static int				state = STATE_NONE;
	
	
	
	// Set activity
	public static void init(Activity _activity) {
		
		activity = _activity;
	}
	
	
	
	public static void resetState() {
		
		state = STATE_NONE;
	}
	
	
	public static void detect() {
	    
		boolean 			HaveConnectedWifi = false;
		boolean 			HaveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    	
		
        NetworkInfo[] 		netInfo = cm.getAllNetworkInfo();
        
        
        // A network counts only if its type name is WIFI or MOBILE (ignoring case) and it is
        // connected.
        for (NetworkInfo ni : netInfo) {
        	if (ni.getTypeName().equalsIgnoreCase("WIFI"))
        		if (ni.isConnected())
        			HaveConnectedWifi = true;
        	if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
        		if (ni.isConnected())
        			HaveConnectedMobile = true;
        }
        
        
        // Either connected type gives STATE_CONNECTING, while an empty list or no connected WIFI
        // or MOBILE network gives STATE_ERROR.
        if (HaveConnectedWifi == true || HaveConnectedMobile == true)
        	state = STATE_CONNECTING;
        else
        	state = STATE_ERROR;
    }
	
	
	// True if the network executes the operation
	public static boolean isExecuting() {
	
		return false;
	}
	
	// Connection state
	public static int getState() {
		
		return state;
	}
}
