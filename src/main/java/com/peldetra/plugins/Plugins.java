/*
 * Holds one static debugger built by init, and addDebug and robDebug forward to it, so init must
 * run first.
 */
package com.peldetra.plugins;

import android.app.Activity;

public class Plugins {

	private static CDebugger	debugger = null;



	public static void init(Activity activity, boolean enableDebugging, int purchasesType, String key, String key2) {
		
		debugger = new CDebugger(enableDebugging);
	}
	
	public static void addDebug(String message) 
	{
		debugger.add(message);
	}
	
	public static String robDebug() 
	{
		return debugger.rob();	
	}
}
