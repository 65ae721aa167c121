/*
 * Finishes the owning OtherAppsActivity when any button of its attached dialog is clicked; the
 * which argument is ignored.
 */
package com.ls.gamesupport.otherapps;

import android.content.DialogInterface;

class OtherAppsFinishClickListener implements DialogInterface.OnClickListener {

  final OtherAppsActivity activity;

  OtherAppsFinishClickListener(OtherAppsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
