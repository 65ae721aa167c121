/*
 * Opens the store page for a tapped list entry by casting the adapter item at that position to
 * Application2 and passing its package name to openStoreLink.
 */
package com.ls.gamesupport.otherapps;

import android.view.View;
import android.widget.AdapterView;

class OtherAppsItemClickListener implements AdapterView.OnItemClickListener {

  final OtherAppsActivity activity;

  OtherAppsItemClickListener(OtherAppsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, final View view, int position, long id) {
    Application2 application = (Application2) parent.getItemAtPosition(position);
    activity.openStoreLink(application.getPackageName());
  }
}
