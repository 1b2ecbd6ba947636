/*
 * Robolectric tests that drive each context through HostExample.run and check the single
 * status-event string it returns. They also check the intents, files or HTTP requests the call
 * produced. Each test uses a fresh activity and that activity's cache directory as scratch space.
 * One test instead runs a separately built main class in its own JVM.
 */
package com.welrilor.mirado.extension;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OVExtensionTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own activity and
	 * content-resolver state.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	/**
	 * The trailing slash lets tests append file names directly.
	 */
	private final String dir = activity.getCacheDir() + "/";

	private String run(String... args) throws Exception {
		return HostExample.run(activity, args);
	}

	@Test
	public void androidIdMatchesAnyCase() throws Exception {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5eed");
		// Expects ANDROIDID to resolve despite its case, while lower-case export, unlike Export,
		// yields no context.
		assertEquals("complete 5eed", run("ANDROIDID", "getAndroidID"));
		assertEquals("no context export", run("export", "export"));
	}

	@Test
	public void getVersionCode() throws Exception {
		// Runs the class from target/classes in a separate JVM and expects it to print exactly the
		// version and a newline; the classes must already be built.
		Process java = new ProcessBuilder("java", "-cp", "target/classes", "air.com.daralhayat.AlHayat.GetVersionCode").start();
		assertEquals("7.2.56\n", new String(java.getInputStream().readAllBytes()));
	}

	@Test
	public void unzip() throws Exception {
		// No directory entry is written for sub, so this also checks that unzip creates parent
		// folders.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dir + "a.zip"));
		zip.putNextEntry(new ZipEntry("sub/b"));
		zip.write('b');
		zip.putNextEntry(new ZipEntry("c"));
		zip.write('c');
		zip.close();
		assertEquals("complete " + dir + "out", run("Unzip", "unzip", dir + "a.zip", dir + "out"));
		assertEquals("bc", Files.readString(Path.of(dir + "out/sub/b")) + Files.readString(Path.of(dir + "out/c")));
		// A missing archive makes FileInputStream fail, which surfaces as an error event.
		assertTrue(run("Unzip", "unzip", dir + "none.zip", dir).startsWith("error "));
	}

	@Test
	public void importCopies() throws Exception {
		String uri = "content://other.app/a.pdf";
		// The shadow resolver serves these bytes for the URI, so openInputStream on it yields
		// them.
		shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream("pdf".getBytes()));
		assertEquals("complete " + dir + "b.pdf", run("Import", "import", uri, dir + "b.pdf"));
		assertEquals("pdf", Files.readString(Path.of(dir + "b.pdf")));
	}

	@Test
	public void export() throws Exception {
		// The file need not exist, because export only builds the intent, which the shadow
		// activity records instead of launching.
		run("Export", "export", "/a.pdf", "application/pdf");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND + " application/pdf file:///a.pdf", intent.getAction() + " " + intent.getType() + " " + intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void openSettings() throws Exception {
		run("AppSettings", "open");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + activity.getPackageName(), intent.getAction() + " " + intent.getData());
	}

	@Test
	public void track() throws Exception {
		String[] query = new String[1];
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The raw query keeps its encoding, so the assertion sees a+b rather than a decoded
			// space.
			query[0] = exchange.getRequestURI().getRawQuery();
			// Status 204 with length -1 sends headers only, with no body.
			exchange.sendResponseHeaders(204, -1);
		});
		server.start();
		assertEquals("complete 204", run("Tracking", "track", "http://localhost:" + server.getAddress().getPort(), "a b"));
		server.stop(0);
		// The handler stores the query before it responds, and run waits for the event that
		// follows the response, so query[0] is already set.
		assertEquals("event=a+b", query[0]);
		// "nope" has no protocol, so new URL throws inside the thread, which then reports an
		// error.
		assertTrue(run("Tracking", "track", "nope", "x").startsWith("error "));
	}
}
