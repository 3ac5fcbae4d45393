/*
 * Checks MainActivity against rows stored before each test: two categories whose priorities run
 * opposite to their ids, and three messages. Each test reaches the screen through the launcher
 * activity, started offline. The tests check the list contents, the share intent, and how each
 * rate-dialog button decides whether the dialog shows on later starts.
 */
package com.collection.smsmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.collection.db.Category;
import com.collection.db.DaoSession;
import com.collection.db.SMS;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void storeMessages() {
		DaoSession db = AppStart.db();
		db.getCategoryDao().insert(new Category(1L, "Love", 2));
		db.getCategoryDao().insert(new Category(2L, "Friends", 1));
		db.getSMSDao().insert(new SMS(1L, "love one", "2026-01-01 00:00:00", "Love"));
		db.getSMSDao().insert(new SMS(2L, "friends one", "2026-01-01 00:00:00", "Friends"));
		db.getSMSDao().insert(new SMS(3L, "friends two", "2026-01-01 00:00:00", "Friends"));
		// With no network, Splash skips the sync and, since categories are stored, moves on using
		// these rows alone.
		AppStart.offline();
	}

	/** Starts the app offline, so that Splash opens MainActivity from the stored data. */
	private Activity openMain() throws Exception {
		AppStart.launch();
		// SplashTest shows the forward comes between 2.9 s and 3 s, so idling 3 s ensures the
		// intent has been sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return AppStart.open(shadowOf(AppStart.app()).getNextStartedActivity());
	}

	private static String item(ListView list, int position) {
		return (String) list.getAdapter().getItem(position);
	}

	@Test
	public void browseCategoriesByPriority() throws Exception {
		Activity main = openMain();
		ListView categories = main.findViewById(R.id.list_slidermenu);
		ListView messages = main.findViewById(R.id.list);
		assertEquals(2, categories.getAdapter().getCount());
		assertEquals("Friends", item(categories, 0));
		assertEquals("Love", item(categories, 1));
		assertEquals(2, messages.getAdapter().getCount());
		assertEquals("friends two", item(messages, 1));

		// Position 1 is Love, whose priority is 2; its single message replaces the Friends list.
		categories.performItemClick(null, 1, 1);
		assertEquals(1, messages.getAdapter().getCount());
		assertEquals("love one", item(messages, 0));
	}

	@Test
	public void shareSendsMessageWithAppLink() throws Exception {
		Activity main = openMain();
		ListView messages = main.findViewById(R.id.list);
		// Position 1 of the Friends list is friends two, the text the shared intent must carry.
		messages.performItemClick(null, 1, 2);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("friends two" + Constant.applink, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateLaterResetsCountAndNoOptsOut() throws Exception {
		openMain();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		rate.findViewById(R.id.later).performClick();
		assertFalse(rate.isShowing());
		// Later clears the stored launch count instead of opting out, so the dialog appears again
		// on the next start.
		assertFalse(AppStart.app().getSharedPreferences(RateThisApp.PREF_NAME, 0)
				.contains("rta_launch_times"));

		openMain();
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		openMain();
		// Two dialogs are shown: the first start's, and the second start's, where No stops it on
		// the third start.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void rateNowOpensMarketAndOptsOut() throws Exception {
		Activity main = openMain();
		ShadowDialog.getLatestDialog().findViewById(R.id.now).performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.collection.smsmessages", market.getDataString());
		openMain();
		// Only the first start's dialog was shown, because the market click opted out.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void rateNowWithoutStoreAppStillOptsOut() throws Exception {
		openMain();
		// With activity checks on, nothing resolves the market intent; the dialog must still close
		// and opt out.
		shadowOf(AppStart.app()).checkActivities(true);
		Dialog rate = ShadowDialog.getLatestDialog();
		rate.findViewById(R.id.now).performClick();
		assertFalse(rate.isShowing());
		openMain();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
