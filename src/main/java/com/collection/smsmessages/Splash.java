/*
 * Startup activity. It starts the ad object, opens the SMS database and, if a network is active,
 * fetches the categories and then the messages, posting the saved sync time with the second
 * request. An AsyncTask then stores both parsed lists with insertOrReplace. After storing, or
 * after a 3-second delay when offline, it opens MainActivity only if the category table has rows;
 * otherwise it shows a toast and stays.
 */
package com.collection.smsmessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.collection.db.Category;
import com.collection.db.CategoryDao;
import com.collection.db.DaoMaster;
import com.collection.db.DaoSession;
import com.collection.db.SMS;
import com.collection.db.SMSDao;
import com.collection.model.CatModel;
import com.collection.model.SMSModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class Splash extends Activity {

	/**
	 * Formatted once in onCreate, so the sync time later saved as "last" is when the splash
	 * opened, before either download.
	 */
	String currentDateandTime = "";

	SharedPreferences pref;
	SharedPreferences.Editor editor;

	/* GreenDao sqlite */
	SQLiteDatabase db;
	DaoMaster daoMaster;
	DaoSession daoSession;
	SMSDao smsdao;
	CategoryDao categorydao;

	/** AQuery **/
	AQuery aq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		Constant.startAppAd = new StartAppAd(this);
		Constant.startAppAd.showAd();
		Constant.startAppAd.loadAd();
		// Same file that RateThisApp uses; the sync key "last" is stored there alongside its
		// counters.
		pref = getSharedPreferences(RateThisApp.PREF_NAME, Context.MODE_PRIVATE);
		editor = pref.edit();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currentDateandTime = sdf.format(new Date());
		// Must run before the offline branch below, which calls categorydao.count().
		db_initialize();
		aq = new AQuery(this);

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A null result means there is no active network; nothing further checks whether the
		// server is reachable.
		if (ni != null) {

			aq.ajax("http://api.example/smsvilla/get_category_latest.php",
					JSONObject.class, 10000, new AjaxCallback<JSONObject>() {
						@Override
						public void callback(String url, JSONObject json,
								AjaxStatus status) {

							final Gson gson = new Gson();

							// An empty default means a failed request leaves an empty category
							// list rather than null.
							CatModel obj = new CatModel();
							// json is null when the request failed
							if (json != null)
								obj = gson.fromJson(json.toString(), CatModel.class);

							CatModel.getInstance().setList(obj);

							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
							// Sends an empty string on the first sync, when no "last" value has
							// been saved yet.
							nameValuePairs.add(new BasicNameValuePair("time",
									pref.getString("last", "")));

							HttpEntity entity = null;
							try {
								entity = new UrlEncodedFormEntity(
										nameValuePairs, HTTP.UTF_8);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							Map<String, Object> params = new HashMap<String, Object>();

							// "%entity" tells AQuery to send this HttpEntity as the POST body
							// instead of building form parameters.
							params.put("%entity", entity);

							// Started only from inside the category callback, so both models are
							// set before Asyn runs.
							aq.ajax("http://api.example/smsvilla/get_departments.php",
									params, JSONObject.class,
									new AjaxCallback<JSONObject>() {
										@Override
										public void callback(String url,
												JSONObject json,
												AjaxStatus status) {

											final Gson gson = new Gson();

											// If parsing throws, the assignment never happens, the
											// error is logged and this empty model is kept.
											SMSModel obj = new SMSModel();
											try {
												if (json != null)
													obj = gson.fromJson(
															new String(json
																	.toString()
																	.getBytes(),
																	"UTF-8"),
															SMSModel.class);
											} catch (JsonSyntaxException e) {
												e.printStackTrace();
											} catch (UnsupportedEncodingException e) {
												e.printStackTrace();
											}

											SMSModel.getInstance().setList(obj);
											// Runs even when a request failed; empty models insert
											// nothing and onPostExecute falls back on rows saved
											// earlier.
											new Asyn().execute();

										}
									});

						}
					});
		} else {
			// Offline, the app continues only if earlier syncs left categories in the database.
			if (categorydao.count() > 0) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// This method will be executed once the timer is over
						// Start your app main activity
						Intent MainIntent = new Intent(Splash.this,
								MainActivity.class);
						startActivity(MainIntent);

						// close this activity
						finish();
					}
				}, 3000);

			}

			else
				Toast.makeText(
						Splash.this,
						"Check Your Internet Connection",
						Toast.LENGTH_LONG)
						.show();

		}

	}

	/**
	 * Opens or creates the database named "SMS" and takes both DAOs from a single session.
	 */
	public void db_initialize() {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
				this, "SMS", null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		smsdao = daoSession.getSMSDao();
		categorydao = daoSession.getCategoryDao();
	}

	public class Asyn extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

			// Messages are stored only inside this check, so a null category list also skips every
			// message.
			if (CatModel.getInstance().ctr != null) {
				for (int i = 0; i < CatModel.getInstance().ctr.size(); i++) {
					Category ct = new Category();

					ct.setCatId(CatModel.getInstance().ctr.get(i).Id);
					ct.setCat(CatModel.getInstance().ctr.get(i).ctr);
					ct.setPri(CatModel.getInstance().ctr.get(i).pri);
					// Uses the server's id as the row key, so a category sent again overwrites its
					// row instead of adding a duplicate.
					categorydao.insertOrReplace(ct);

					// Committed once per category, so the sync time advances only when at least
					// one category and one message came back.
					if (!SMSModel.getInstance().ctr.isEmpty()) {
						editor.putString("last", currentDateandTime);
						editor.commit();
					}

				}

				for (int j = 0; j < SMSModel.getInstance().ctr.size(); j++) {

					// Entries without message text are skipped.
					if (SMSModel.getInstance().ctr.get(j).message != null) {
						SMS sms = new SMS();
						sms.setSMSId(SMSModel.getInstance().ctr.get(j).Id);
						sms.setMessage(SMSModel.getInstance().ctr.get(j).message);
						sms.setTime(SMSModel.getInstance().ctr.get(j).time);
						sms.setCate(SMSModel.getInstance().ctr.get(j).cat);

						// As with categories, the server id is the key, so a message sent again
						// replaces the stored one.
						smsdao.insertOrReplace(sms);

					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Counted after storing, so an empty download still moves on when rows exist from an
			// earlier sync.
			if (categorydao.count() > 0) {
				Intent MainIntent = new Intent(Splash.this, MainActivity.class);
				startActivity(MainIntent);

				// close this activity
				finish();

			}

			else
				Toast.makeText(Splash.this, "Error", Toast.LENGTH_LONG).show();

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		// The ad object gets lifecycle events only after onCreate has created it.
		if (Constant.startAppAd != null) {
			Constant.startAppAd.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (Constant.startAppAd != null) {
			Constant.startAppAd.onResume();
		}
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// The ad object sees the back press before the activity handles it.
		if (Constant.startAppAd != null) {
			Constant.startAppAd.onBackPressed();
		}
		super.onBackPressed();
	}
}
