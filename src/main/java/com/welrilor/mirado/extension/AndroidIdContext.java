/*
 * Exposes a single function, getAndroidID, to the runtime, backed by a new AndroidIDFunction;
 * dispose has nothing to release.
 */
package com.welrilor.mirado.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.Collections;
import java.util.Map;

public class AndroidIdContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return Collections.singletonMap("getAndroidID", new AndroidIDFunction());
	}

	@Override
	public void dispose() {
	}
}
