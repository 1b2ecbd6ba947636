// The AIR runtime's stand-in: only the members that this project calls.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
