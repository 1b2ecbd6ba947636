// The AIR runtime's stand-in: only the members that this project calls.
// The host sets activity and polls events.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class FREContext {
	public Activity activity;
	public final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Only queues "code level"; AIR sends a StatusEvent to ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(code + " " + level);
	}
}
