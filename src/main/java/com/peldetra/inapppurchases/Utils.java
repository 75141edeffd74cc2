/*
 * Static helpers that use the activity stored by init: detecting a Russian or English UI language,
 * reading the installed app's version name and opening a chooser to share plain text.
 */
package com.peldetra.inapppurchases;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class Utils
{

	static Activity activity = null;

	public static void init(Activity _activity)
	{
		activity = _activity;
	}

	public static String getCurrentLanguage()
	{
		String lg = Locale.getDefault().getDisplayLanguage();
		// getDisplayLanguage names the language in the default locale, so a Russian locale gives
		// the Cyrillic name and maps to "ru"; anything else, for example English, maps to "en".
		if ( lg.compareToIgnoreCase("русский") == 0 ||
			 lg.compareToIgnoreCase("ru") == 0)
		{
			return "ru";
		}
		else
		{
			return "en";
		}
	}

	public static String getCurrentVersion()
	{
		// Returned unchanged if the package lookup fails.
		String versionName = "1.0.1";
		try
		{
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			versionName = pInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		
		return versionName;
	}
	
	public static void shareMessage(String title, String theme, String text)
	{
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, theme);
        intent.putExtra("address", "");
        
        activity.startActivity(Intent.createChooser (intent, title));
	}
}
