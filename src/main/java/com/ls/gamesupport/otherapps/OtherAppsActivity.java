/*
 * Shows the other-apps catalog in up to three tabs. onCreate sets the layout, marks the list as
 * not loaded and logs an analytics event, and the first onResume then shows a waiting dialog and
 * starts an OtherAppsLoadTask. In showApps an empty list opens an error dialog. A non-empty list
 * is sorted by name and split into related, free and paid lists, each bound to its own ListView
 * and adapter.
 */
package com.ls.gamesupport.otherapps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost.TabSpec;

import com.flurry.android.FlurryAgent;
import com.ls.gamesupport.DrawableIds;
import com.ls.gamesupport.EditionManager;
import com.ls.gamesupport.LayoutIds;
import com.ls.gamesupport.StoreLinks;
import com.ls.gamesupport.StringIds;
import com.ls.gamesupport.ViewIds;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OtherAppsActivity extends TabActivity {

	/**
	 * Identifier of error dialog.
	 */
	static final int DIALOG_ID_ERROR = 2;

	/**
	 * Identifier of waiting dialog.
	 */
	static final int DIALOG_ID_WAITING = 1;

	/**
	 * Loading state of the applications list.
	 */
	OtherAppsLoadState loadState;
	/**
	 * One listener instance is shared by all three lists.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new OtherAppsItemClickListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutIds.other_apps);

		initViews();
		
		loadState = OtherAppsLoadState.NOT_LOADED;
		FlurryAgent.logEvent( getString( StringIds.analytics_event ) );
	}

	private void initViews() 
	{

	}

	private TabSpec createTab(String hint, int iconId, int layoutId) {
		TabSpec result = getTabHost().newTabSpec(hint);

		Drawable icon = getResources().getDrawable(iconId);
		// A null label gives an icon-only tab indicator.
		result.setIndicator(null, icon);

		// The tab shows an existing view from the layout instead of a new one.
		result.setContent(layoutId);

		return result;
	}

	void showApps(List apps) {
		if (apps.isEmpty()) {
			showDialog(DIALOG_ID_ERROR);
		} else {
			// Sorts the caller's list in place by name through Application2.compareTo, and the
			// three groups keep that order.
			Collections.sort(apps);
			
			List relatedApps = new LinkedList();
			List freeApps = new LinkedList();
			List paidApps = new LinkedList();
			
			for(Iterator i = apps.iterator();i.hasNext();) 
			{
				Application2 app = (Application2)i.next();
				
				// Related is not exclusive: a related paid app appears on both the related tab and
				// the paid tab.
				if(app.isRelated())
					relatedApps.add(app);
				
				if(app.isPaid())
					paidApps.add(app);
				else
					freeApps.add(app);
			}
			
			int tabCount = 0;
			tabCount+=addTabIfNotEmpty(relatedApps,"related",DrawableIds.tab_related,ViewIds.related_list); 
			tabCount+=addTabIfNotEmpty(freeApps,"free",DrawableIds.tab_free,ViewIds.free_list);
			tabCount+=addTabIfNotEmpty(paidApps,"paid",DrawableIds.tab_paid,ViewIds.paid_list);
			
			
			// At least one tab exists here, since every app is either paid or free, and with a
			// single tab the tab strip is hidden.
			if ( tabCount <=1 )
			{
				findViewById(android.R.id.tabs).setVisibility(View.GONE);
			}
		}
	}

	private int addTabIfNotEmpty(List apps, String tabId, int iconId, int layoutId) {
		int added = 0;
		if (!apps.isEmpty()) {
			TabSpec tab = createTab(tabId, iconId, layoutId);
			getTabHost().addTab(tab);

			bindListView(layoutId, apps);
			added = 1;
		}
		return added;
	}

	protected void openStoreLink(String packageName) {
		String uri = StoreLinks.getMarketUri(packageName);
		StoreLinks.openUrl(uri, this);
	}

	private void bindListView(int listViewId, List apps) {
		ListView listView = (ListView) findViewById(listViewId);

		listView.bringToFront();

		// Each list gets its own adapter, so icon caches are not shared between tabs.
		ApplicationListAdapter appListAdapter = new ApplicationListAdapter(this, apps);
		listView.setAdapter(appListAdapter);
		
		listView.setOnItemClickListener(itemClickListener);
	}


	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result;
		switch (id) {
		case DIALOG_ID_WAITING:
			result = createProgressDialog();
			break;
		case DIALOG_ID_ERROR:
			result = createErrorDialog();
			break;
		default:
			result = super.onCreateDialog(id);
		}
		return result;
	}

	private Dialog createErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(StringIds.error_title);
		builder.setMessage(StringIds.error_message);
		// Not cancelable, so the only way out is the Ok button's listener.
		builder.setCancelable(false);
		builder.setPositiveButton("Ok", new OtherAppsFinishClickListener(this));

		return builder.create();
	}

	private Dialog createProgressDialog() {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle(StringIds.loading_title);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new OtherAppsCancelListener(this));

		return dialog;
	}

	private synchronized void startLoading() {
		// The guard and the switch to LOADING stop a second onResume from starting another load.
		if (loadState == OtherAppsLoadState.NOT_LOADED) {
			loadState = OtherAppsLoadState.LOADING;
			showDialog(DIALOG_ID_WAITING);
			new OtherAppsLoadTask(this, this, EditionManager.getVersion()).execute(new Void[0]);
		}
	}

	/**
	 * Dismisses a dialog, ignoring any error.
	 * 
	 * @param dialogId
	 *            the identifier of dialog to dismiss.
	 */
	protected void dismissDialogSafely(int dialogId) {
		try {
			// dismissDialog throws when no dialog with this id was shown by the activity, which is
			// why any exception is caught.
			dismissDialog(dialogId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		switch (loadState) {
		case NOT_LOADED:
			startLoading();
			break;
		case LOADED:
			// Closes a waiting dialog that is still open once loading has finished, while LOADING
			// leaves it showing.
			dismissDialogSafely(DIALOG_ID_WAITING);
			break;
		default:
			break;
		}
	}
}
