/*
 * Reads the device's Android ID from secure settings and sends it asynchronously as a status event
 * rather than as a return value.
 */
package com.welrilor.mirado.extension;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AndroidIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String android_id = Settings.Secure.getString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID); 
		context.dispatchStatusEventAsync("complete", android_id);
		// Callers get nothing back here; the ID arrives only through the event.
		return null;
	}
}
