/*
 * Starts an ACTION_SEND intent that carries a local file (args[0]) as EXTRA_STREAM with MIME type
 * args[1]. The context is its own "export" function and dispatches only "error" events.
 */
package com.welrilor.mirado.extension;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public class ExportContext extends FREContext implements FREFunction {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return Collections.singletonMap("export", this);
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Uri stream = Uri.fromFile(new File(args[0].getAsString()));
			context.getActivity().startActivity(new Intent(Intent.ACTION_SEND).setType(args[1].getAsString()).putExtra(Intent.EXTRA_STREAM, stream));
		} catch (Exception e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}

	@Override
	public void dispose() {
	}
}
