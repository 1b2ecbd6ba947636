/*
 * Plays the host for one extension call from the command line. It seeds a random ANDROID_ID, runs
 * the context and function named in the "args" system property, then prints the resulting event
 * and any activity the call started. The static run method is reused by the test class.
 */
package com.welrilor.mirado.extension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Does the AIR runtime's part; see README.md
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void main() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// nextLong formatted with %016x gives 16 lowercase hex digits, zero-padded; negative
		// values print as their two's-complement bits.
		String id = String.format("%016x", new SecureRandom().nextLong());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
		System.out.println("ANDROID_ID " + id);
		// The property is split on single spaces, so "Unzip unzip a.zip out" gives context Unzip,
		// function unzip and two arguments.
		System.out.println(run(activity, System.getProperty("args").split(" ")));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent != null) {
			System.out.println(intent.toUri(0) + " " + intent.getExtras());
		}
	}

	// The event that context args[0]'s function args[1] dispatched within 3 s
	static String run(Activity activity, String... args) throws Exception {
		FREExtension extension = new OVExtension();
		extension.initialize();
		FREContext context = extension.createContext(args[0]);
		// Returned unchanged when createContext yields null for an unknown type.
		String event = "no context " + args[0];
		if (context != null) {
			context.activity = activity;
			// Everything after the context type and function name becomes a string argument.
			FREObject[] objects = new FREObject[args.length - 2];
			for (int i = 0; i < objects.length; i++) {
				objects[i] = FREObject.newObject(args[i + 2]);
			}
			// An unknown function name gets null from the map, which throws a NullPointerException
			// here.
			context.getFunctions().get(args[1]).call(context, objects);
			// poll has to wait because the tracker dispatches from its own thread; it gives null
			// if nothing arrives in time, and only the first event is returned.
			event = context.events.poll(3, TimeUnit.SECONDS);
			context.dispose();
		}
		extension.dispose();
		return event;
	}
}
