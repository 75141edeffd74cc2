/*
 * Collects debug messages in memory only while enabled, and hands them back as one newline-joined
 * string that empties the store each time it is read.
 */
package com.peldetra.plugins;

import java.util.ArrayList;
import java.util.List;

public class CDebugger {

	private boolean				enabled;
	private List<String>		messages = new ArrayList<String>();
	
	
	
	public CDebugger(boolean _enabled) {
		
		enabled = _enabled;
	}
	
	
	// Keeps the message only when debugging is enabled
	public void add(String message) {
		
		if (enabled)
			messages.add(message);
	}
	
	
	// Messages kept since the last rob, one a line; they are forgotten
	public String rob() {
		
		// With nothing kept, the join gives an empty string.
		String res = String.join("\n", messages);
		
		messages.clear();
		return res;
	}
}
