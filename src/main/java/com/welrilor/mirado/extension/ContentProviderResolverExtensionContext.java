/*
 * Copies the content behind a content: URI (args[0]) into a local file path (args[1]). The context
 * is its own "import" function and reports "complete" with the destination path, or "error" with
 * the exception message.
 */
package com.welrilor.mirado.extension;

import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public class ContentProviderResolverExtensionContext extends FREContext implements FREFunction {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return Collections.singletonMap("import", this);
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// The try closes only the input stream; UnzipContext.copy closes the FileOutputStream
		// itself, so the file is fully written before "complete" is dispatched.
		try (InputStream in = context.getActivity().getContentResolver().openInputStream(Uri.parse(args[0].getAsString()))) {
			UnzipContext.copy(in, new FileOutputStream(args[1].getAsString()));
			context.dispatchStatusEventAsync("complete", args[1].getAsString());
		} catch (Exception e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}

	@Override
	public void dispose() {
	}
}
