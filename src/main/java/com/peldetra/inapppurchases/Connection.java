/*
 * Checks whether the device has a connected Wi-Fi or mobile network and keeps the result in a
 * static state code that callers poll with getState. init must run first, because detect reads the
 * stored activity to reach the connectivity service. resetState returns the code to STATE_NONE
 * between checks.
 */
package com.peldetra.inapppurchases;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection
{

	private static int state = Connection.STATE_NONE;

	public static int STATE_NONE = 0;
	public static int STATE_CONNECTING = 1;
	public static int STATE_ERROR = 2;

	private static Activity activity = null;

	public static void init(Activity _activity)
	{
		activity = _activity;
	}

	public static void resetState()
	{
		state = STATE_NONE;
	}

	public static void detect()
	{
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;
        
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // Any connected entry of either type is enough; for example, Wi-Fi off but mobile
        // connected still yields STATE_CONNECTING.
        for (NetworkInfo ni : netInfo) 
        {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    HaveConnectedMobile = true;
        }
        if (HaveConnectedWifi || HaveConnectedMobile)
        {
        	state = STATE_CONNECTING;
        }
        else
        {
        	state = STATE_ERROR;
        }	
	}

	public static int getState()
	{
		return state;
	}

	/**
	 * Always reports false, since detect finishes before it returns.
	 */
	public static boolean isExecuting()
	{
		return false;
	}

}
