/*
 * Shared statics: a text suffix and the ad object that Splash creates and its lifecycle methods
 * use.
 */
package com.collection.smsmessages;

import com.startapp.android.publish.StartAppAd;

public class Constant {

	static String applink = "\n\n#SMSVILLA Free at Play Store";
	public static StartAppAd startAppAd = null;

}
