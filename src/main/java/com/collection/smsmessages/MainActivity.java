/*
 * Lists the stored categories in a drawer, sorted by priority, and the messages of the chosen
 * category in a second list. Tapping a message opens a share chooser with its text plus an app
 * link. The category and message lists are kept as fields so that each click handler can map a
 * list position back to its row, which works because each adapter is built in the same order as
 * its list.
 */
package com.collection.smsmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.collection.db.Category;
import com.collection.db.CategoryDao;
import com.collection.db.DaoMaster;
import com.collection.db.DaoSession;
import com.collection.db.SMS;
import com.collection.db.SMSDao;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	/* GreenDao sqlite */
	DaoSession daoSession;
	SMSDao smsdao;
	CategoryDao categorydao;

	List<Category> categories;
	List<SMS> messages;
	ListView catList;
	ListView smsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		RateThisApp.onStart(this);
		RateThisApp.showRateDialogIfNeeded(this);

		// Same database file that Splash fills.
		daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "SMS",
				null).getWritableDatabase()).newSession();
		smsdao = daoSession.getSMSDao();
		categorydao = daoSession.getCategoryDao();

		// Sorted ascending, so a Pri of 1 comes before 2; in the test data, Friends is listed
		// ahead of Love.
		categories = categorydao.queryBuilder()
				.orderAsc(CategoryDao.Properties.Pri).list();
		List<String> names = new ArrayList<String>();
		for (Category ct : categories)
			names.add(ct.getCat());

		catList = (ListView) findViewById(R.id.list_slidermenu);
		catList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, R.id.title, names));
		catList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				showCategory(position);
			}
		});

		smsList = (ListView) findViewById(R.id.list);
		smsList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// messages holds the rows behind whichever adapter showCategory set last, so the
				// same position indexes both.
				share.putExtra(Intent.EXTRA_TEXT,
						messages.get(position).getMessage() + Constant.applink);
				startActivity(Intent.createChooser(share, "Share"));
			}
		});

		// With no categories stored, the message list is never given an adapter.
		if (!categories.isEmpty())
			showCategory(0);
	}

	void showCategory(int position) {
		// Matches rows by the category's name text, not its id, and sets no sort order.
		messages = smsdao.queryBuilder()
				.where(SMSDao.Properties.Cate.eq(categories.get(position).getCat()))
				.list();
		List<String> texts = new ArrayList<String>();
		for (SMS sms : messages)
			texts.add(sms.getMessage());
		smsList.setAdapter(new ArrayAdapter<String>(this, R.layout.catitm,
				R.id.message, texts));
	}

}
