/*
 * Extracts every entry of the zip archive at path args[0] under directory args[1], creating
 * folders as needed. It then dispatches "complete" with that directory, or "error" with the
 * exception message. The static copy helper is shared with the import context.
 */
package com.welrilor.mirado.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipContext extends FREContext implements FREFunction {

	@Override
	public Map<String, FREFunction> getFunctions() {
		return Collections.singletonMap("unzip", this);
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(args[0].getAsString()))) {
			String dir = args[1].getAsString();
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
				// Entry names are resolved relative to dir, so "sub/b" lands at dir/sub/b.
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Archives may omit directory entries, as the test's "sub/b" does, so each
					// file's parent folders are created first.
					file.getParentFile().mkdirs();
					// Reads only the current entry's bytes, up to its end; copy closes the file
					// but leaves zip open for the next entry.
					copy(zip, new FileOutputStream(file));
				}
			}
			context.dispatchStatusEventAsync("complete", dir);
		} catch (Exception e) {
			context.dispatchStatusEventAsync("error", e.getMessage());
		}
		return null;
	}

	// Copies in to its end and closes out.
	static void copy(InputStream in, OutputStream out) throws IOException {
		try (OutputStream o = out) {
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				o.write(buffer, 0, n);
			}
		}
	}

	@Override
	public void dispose() {
	}
}
