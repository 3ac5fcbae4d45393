package com.collection.smsmessages;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ApiServer;

/**
 * Starts the app under Robolectric against the API stand-in on stubs/data.json and prints what
 * the main screen lists. Not a test: run it with mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		// The path is relative to the working directory, so run this from the project root.
		HttpServer server = ApiServer.start(Paths.get("stubs/data.json"));
		try {
			AppStart.launch();
			// If Splash toasts instead of starting an activity, awaitNext gives null and no main
			// screen opens.
			Activity main = AppStart.open(AppStart.awaitNext());
			print("Categories:", ((ListView) main.findViewById(R.id.list_slidermenu)).getAdapter());
			print("Messages:", ((ListView) main.findViewById(R.id.list)).getAdapter());
		} finally {
			// stop(0) releases port 80 at once, even after a failure, so the next run can bind it.
			server.stop(0);
		}
	}

	private static void print(String heading, ListAdapter items) {
		System.out.println(heading);
		for (int i = 0; i < items.getCount(); i++)
			System.out.println("  " + items.getItem(i));
	}
}
