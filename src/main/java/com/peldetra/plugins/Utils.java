/*
 * Static helpers: init stores the activity that the version, share and orientation calls need,
 * while the language and OS-version lookups read only the locale and build info.
 */
package com.peldetra.plugins;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public class Utils {
    
    static Activity activity;
    
    public static void init(Activity _activity) {
	
	activity = _activity;
    }
    
    public static String getCurrentLanguage() {
	
	String lg = Locale.getDefault().getDisplayLanguage();
	    
	// The language name comes back in the device's display locale, so a Russian device gives
	// "русский"; "ru" is also accepted, and any other language maps to "en".
	if (lg.compareToIgnoreCase ("русский") == 0 || lg.compareToIgnoreCase ("ru") == 0)
		return "ru";
	
	return "en";
    }
    
    public static String getCurrentVersion() {
	
	// Returned unchanged when the package lookup throws NameNotFoundException.
	String versionName = "1.0.1";
	
	try {
	    PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
	    versionName = pInfo.versionName;
	}
	catch (PackageManager.NameNotFoundException e) {
	}
	
	return versionName;
    }
    
    public static void shareMessage(String title, String theme, String text) {
	
	Intent intent = new Intent(Intent.ACTION_SEND);
	
	intent.setType("text/plain");
	intent.putExtra(Intent.EXTRA_TEXT, text);
	intent.putExtra(Intent.EXTRA_SUBJECT, theme);
	intent.putExtra("address", "");
 
	// The chooser uses title as its heading and lets the user pick the app that sends the
	// plain-text message.
	activity.startActivity(Intent.createChooser(intent, title));
    }
    
    public static void orientationPortrait() {
	
	activity.setRequestedOrientation(
		android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	);
    }
    
    public static String getOSVersion() {
	
	return Build.VERSION.RELEASE;
    }
}
