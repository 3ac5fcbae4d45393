/*
 * Launches Splash against the HTTP API stub and the local database to check when it syncs, what it
 * stores, and when it moves on to MainActivity. A temporary data file is rewritten between
 * launches. The stub rereads the file on every request, so each launch sees the new data, while
 * the database keeps its rows across launches within one test.
 */
package com.collection.smsmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.androidquery.util.AQUtility;
import com.collection.db.DaoSession;
import com.collection.db.Category;
import com.collection.db.SMS;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;
import com.startapp.android.publish.StartAppAd;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void freshCache() {
		// AQuery keeps its cache folder in a static field, which outlives a test in the sandbox.
		AQUtility.setCacheDir(null);
	}

	@Test
	public void syncStoresCategoriesAndMessagesThenOnlyNewerOnes() throws Exception {
		// The file starts empty; each launch below writes it first.
		Path data = Files.createTempFile("api", ".json");
		String stored = Files.readString(Paths.get("stubs/data.json"));
		HttpServer server = ApiServer.start(data);
		try {
			// The message request returns nothing: the sync time stays, so these are asked for again.
			JsonObject none = JsonParser.parseString(stored).getAsJsonObject();
			none.add("sms", new JsonArray());
			Files.writeString(data, none.toString());
			AppStart.launch();
			// The first sync still ends at MainActivity, even though no messages came back.
			assertEquals(MainActivity.class.getName(), AppStart.awaitNext().getComponent().getClassName());
			DaoSession db = AppStart.db();
			// No messages arrived, although categories may have been stored.
			assertEquals(0, db.getSMSDao().count());

			Files.writeString(data, stored);
			AppStart.launch();
			Intent next = AppStart.awaitNext();
			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(3, db.getCategoryDao().count());
			// These are the full counts of categories and messages that the stored data file
			// holds.
			assertEquals(4, db.getSMSDao().count());

			// A message newer than the saved sync time comes in; the older ones are not asked for again.
			Files.writeString(data, stored.replace("\"sms\": [",
					"\"sms\": [{\"cat\": \"Birthday\", \"time\": \"2999-01-01 00:00:00\", \"message\": \"new\", \"id\": 9},"));
			// Emptying the table shows what the third sync fetches: only the message dated after
			// the saved sync time.
			db.getSMSDao().deleteAll();
			AppStart.launch();
			assertEquals(MainActivity.class.getName(), AppStart.awaitNext().getComponent().getClassName());
			List<SMS> newer = db.getSMSDao().loadAll();
			assertEquals(1, newer.size());
			assertEquals("new", newer.get(0).getMessage());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failedSyncWithNothingStoredShowsError() throws Exception {
		AppStart.launch();
		// Online, with no server running in this test, the request fails and nothing is stored, so
		// Splash stays and toasts Error.
		assertNull(AppStart.awaitNext());
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineStartNeedsStoredCategories() throws Exception {
		AppStart.offline();
		AppStart.launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Offline with no stored categories, Splash does not move on, even after 3 s.
		assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
		assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());

		AppStart.db().getCategoryDao().insert(new Category(1L, "Love", 1));
		AppStart.launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
		// The forward lands between 2.9 s and 3 s after launch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(),
				shadowOf(AppStart.app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashForwardsPauseResumeAndBackToTheAd() throws Exception {
		AppStart.offline();
		ActivityController<? extends Activity> splash = AppStart.launch();
		final StringBuilder calls = new StringBuilder();
		// Replacing the shared static ad lets the test record which lifecycle calls Splash
		// forwards to it, and in what order.
		Constant.startAppAd = new StartAppAd(splash.get()) {
			@Override public void onPause() { calls.append("pause "); }
			@Override public void onResume() { calls.append("resume "); }
			@Override public void onBackPressed() { calls.append("back"); }
		};
		splash.pause().resume();
		splash.get().onBackPressed();
		assertEquals("pause resume back", calls.toString());
	}
}
