// The AIR runtime's stand-in: only the members that this project calls.
package com.adobe.fre;

public class FREObject {
	private String value;

	public static FREObject newObject(String value) {
		FREObject object = new FREObject();
		object.value = value;
		return object;
	}

	/**
	 * Never throws here; AIR's version can throw on type mismatch.
	 */
	public String getAsString() throws Exception {
		return value;
	}
}
