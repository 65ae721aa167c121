/*
 * Runs the AppListLoadTask background load and then, on the UI thread, casts the result to a list
 * of Application2. It dismisses the waiting dialog, shows the apps, marks the activity LOADED and
 * ends with the parent's completion step.
 */
package com.ls.gamesupport.otherapps;

import android.content.Context;

import com.ls.gamesupport.Edition;

import java.util.List;

class OtherAppsLoadTask extends AppListLoadTask {

  final OtherAppsActivity activity;

  OtherAppsLoadTask(OtherAppsActivity activity, Context context, Edition edition) {
    super(context, edition);
    this.activity = activity;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onPostExecute(Object result) {
    List<Application2> applications = (List<Application2>) result;
    onAppsLoaded(applications);
  }

  protected void onAppsLoaded(List<Application2> applications) {
    activity.dismissDialogSafely(OtherAppsActivity.DIALOG_ID_WAITING);

    activity.showApps(applications);

    activity.loadState = OtherAppsLoadState.LOADED;
    super.onPostExecute(applications);
  }
}
