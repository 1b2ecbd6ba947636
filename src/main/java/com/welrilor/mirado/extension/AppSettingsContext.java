/*
 * Opens the system's application-details settings screen for the host app's own package. The
 * context serves as its own single function, "open", and dispatches only failures, as an "error"
 * status event carrying the exception message.
 */
package com.welrilor.mirado.extension;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Collections;
import java.util.Map;

public class AppSettingsContext extends FREContext implements FREFunction {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return Collections.singletonMap("open", this);
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// The URI is package: followed by the activity's package name, which is the form the
			// test checks against intent.getData().
			Uri data = Uri.fromParts("package", context.getActivity().getPackageName(), null);
			context.getActivity().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, data));
		} catch (Exception e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}

	@Override
	public void dispose() {
	}
}
