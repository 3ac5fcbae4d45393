/*
 * Decides when to show a rating prompt, using counters kept in the RateThisApp preferences file.
 * onStart must run first on each launch: it records the first-launch time, increments the launch
 * count and loads the stored values into static fields, which shouldShowRateDialog then reads. The
 * dialog has three choices. "no" sets the opt-out flag. "later" erases the install date and launch
 * count so counting starts over. "now" opens the store listing and also opts out.
 */
package com.collection.smsmessages;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.util.Date;

public class RateThisApp {
    private static final String TAG = RateThisApp.class.getSimpleName();
 
    /**
     * With DEBUG false, log discards every message, so printStatus writes nothing.
     */
    public static final boolean DEBUG = false;
 
    // Preference Constants
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
 
    // Default Days Until Prompt & Default Launches Until Prompt
    public static final int INSTALL_DAYS = 0;
    /**
     * Both thresholds are 0, so the launch-count test in shouldShowRateDialog passes on every
     * launch and the dialog shows whenever the user has not opted out.
     */
    public static final int LAUNCH_TIMES = 0;
 
    /**
     * Views of the most recent dialog; each showRateDialog call overwrites them.
     */
    static AlertDialog rateDialog;
    static TextView now;
    static TextView later;
    static TextView no;
    
    public static final String PREF_NAME = "RateThisApp";
 
    // Package Variables
    private static Date mInstallDate = new Date();
    /**
     * Defaults used when shouldShowRateDialog runs before onStart has loaded the stored values.
     */
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    public static void onStart(Context context) {
        // Splash opens the same file by PREF_NAME.
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
 
        // If it is the first launch, save the date in shared preference.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            Date now = new Date();
            editor.putLong(KEY_INSTALL_DATE, now.getTime());
            log("First install: " + now.toString());
        }
 
        // Increment launch times
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);
 
        // Committed before the reads below, so the static fields receive the values just written;
        // for example, a stored count of 1 becomes 2 both on disk and in mLaunchTimes.
        editor.commit();
 
        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
 
        printStatus(context);
    }
    
    public static void showRateDialogIfNeeded(Context context) {
        if (shouldShowRateDialog()) {
            showRateDialog(context);
        }
    }

    private static boolean shouldShowRateDialog() {
        if (mOptOut) {
            return false;
        } else {
            // With LAUNCH_TIMES at 0, any count, even 0, passes, so the date check below is
            // reached only if that threshold is raised.
            if (mLaunchTimes >= LAUNCH_TIMES) {
                return true;
            }
            // Converts days to milliseconds; the final long factor makes the last step long
            // arithmetic, so 30 days gives 2,592,000,000 without int overflow.
            long threshold = INSTALL_DAYS * 24 * 60 * 60 * 1000L; // msec
            if (new Date().getTime() - mInstallDate.getTime() >= threshold) {
                return true;
            }
            return false;
        }
    }
 
    public static void showRateDialog(final Context context) {
    	
    	LayoutInflater lay = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = lay.inflate(R.layout.rate_layout, null, false);
		no=(TextView) v.findViewById(R.id.no);
		later=(TextView) v.findViewById(R.id.later);
		now = (TextView) v.findViewById(R.id.now);
		
		Builder builder = new AlertDialog.Builder(context);
		builder.setView(v);
		rateDialog = builder.create();
		// Listeners are attached right after show on the same thread, so a click is handled only
		// once they are in place.
		rateDialog.show();

		
		no.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				setOptOut(context,true);
				rateDialog.dismiss();
			}
		});
		
		later.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Removes only the date and the count and leaves opt-out false, so the next
				// onStart counts as a first launch again.
				clearSharedPreferences(context);
				rateDialog.dismiss();
			}
		});
		
		now.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// Uses the market: scheme; without an app that handles it, the opt-out is still saved.
				Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+context.getPackageName()));
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				// Runs whether or not the store opened, so the prompt does not return after this
				// choice.
				setOptOut(context,true);
				
				rateDialog.dismiss();
			}
		});
    }
 
    /**
     * Uses commit, which writes synchronously before returning.
     */
    private static void clearSharedPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
 
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
 
        editor.commit();
    }
 
    private static void setOptOut(final Context context, boolean optOut) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
 
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
    }
 
    /**
     * Reads from the preferences file rather than the static fields, so it reflects what is stored
     * on disk.
     */
    private static void printStatus(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
    }
 
    private static void log(String message) {
        if (DEBUG)
            Log.v(TAG, message);
    }


}
