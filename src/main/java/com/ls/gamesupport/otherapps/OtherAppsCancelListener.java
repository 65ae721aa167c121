/*
 * Finishes the owning OtherAppsActivity as soon as the dialog this listener is attached to is
 * cancelled.
 */
package com.ls.gamesupport.otherapps;

import android.content.DialogInterface;

class OtherAppsCancelListener implements DialogInterface.OnCancelListener {

  final OtherAppsActivity activity;

  OtherAppsCancelListener(OtherAppsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.finish();
  }
}
