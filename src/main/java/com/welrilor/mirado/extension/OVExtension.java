/*
 * Builds a new context object for each extension ID string it is given; initialize and dispose do
 * nothing.
 */
package com.welrilor.mirado.extension;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class OVExtension implements FREExtension {
	public static final String TAG = "OVExtension";

	@Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String extId) {
    	Log.d(TAG, extId);
        // Matching is case-sensitive except for androidid, which ignores case, so AndroidID also
        // matches; an ID matching none of the six yields null.
        return extId.equals("Export")? new ExportContext() :
               extId.equals("Import")? new ContentProviderResolverExtensionContext() :
               extId.equals("Tracking")? new TrackerContext() :
               extId.equals("Unzip")? new UnzipContext() :
               extId.equals("AppSettings")? new AppSettingsContext() :
            extId.equalsIgnoreCase("androidid")? new AndroidIdContext() :   
               null; 
    }

    @Override
    public void dispose() {
    }
}
