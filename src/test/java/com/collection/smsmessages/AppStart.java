package com.collection.smsmessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.collection.db.DaoMaster;
import com.collection.db.DaoSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as the launcher does and waits on the main looper for what it does next. */
class AppStart {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The manifest's launcher activity, created, started and resumed. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		// The intent names the manifest's launcher activity, as a device launcher would start it.
		return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** Waits up to 20 s for a started activity or a toast; returns the activity's intent, if any. */
	static Intent awaitNext() throws InterruptedException {
		// 400 rounds of 50 ms give at most 20 s. Each round first runs pending main-looper work.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app()).getNextStartedActivity();
			// A toast also ends the wait. With no started activity, the result is then null.
			if (next != null || ShadowToast.getLatestToast() != null)
				return next;
			Thread.sleep(50);
		}
		// Null after the timeout too, the same as a toast with no activity.
		return null;
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		return start(intent).get();
	}

	private static ActivityController<? extends Activity> start(Intent intent)
			throws ClassNotFoundException {
		// The intent must name a component. A class that is not an Activity makes asSubclass
		// throw.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() creates, starts, resumes and shows the activity.
		return Robolectric.buildActivity(type, intent).setup();
	}

	static DaoSession db() {
		// Same file name "SMS" as the app, so tests read and write the app's own database.
		return new DaoMaster(new DaoMaster.DevOpenHelper(app(), "SMS", null)
				.getWritableDatabase()).newSession();
	}

	static void offline() {
		// A null active network makes the app see no connection.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}
}
