/*
 * Sends one HTTP GET hit to a base URL with the event name as a query parameter. It reports the
 * response code as "complete" or the failure as "error". The context is its own "track" function,
 * and call returns before the request finishes.
 */
package com.welrilor.mirado.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public class TrackerContext extends FREContext implements FREFunction {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return Collections.singletonMap("track", this);
	}

	// Off the runtime's thread, where Android forbids the network
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			final String hit = args[0].getAsString() + "?event=" + URLEncoder.encode(args[1].getAsString(), "UTF-8");
			new Thread() {
				@Override
				public void run() {
					try {
						HttpURLConnection connection = (HttpURLConnection) new URL(hit).openConnection();
						// getResponseCode sends the request and waits for the status line, so this
						// dispatch comes after the server has answered.
						context.dispatchStatusEventAsync("complete", String.valueOf(connection.getResponseCode()));
					} catch (Exception e) {
						context.dispatchStatusEventAsync("error", e.getMessage());
					}
				}
			}.start();
		} catch (Exception e) {
			// Reached only by failures before the thread starts, such as reading the arguments or
			// encoding the event.
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}

	@Override
	public void dispose() {
	}
}
