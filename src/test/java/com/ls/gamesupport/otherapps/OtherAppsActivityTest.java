/*
 * Robolectric tests of the other-apps screen: the tab lists filled from the catalog, the store
 * link opened by a tap, the icon fallback, tab-bar hiding, and the error and cancel exits. Each
 * test installs Device on the application first and closes everything with it afterwards. Some
 * tests start the activity through Device; others build it directly and feed showApps a list.
 */
package com.ls.gamesupport.otherapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ls.gamesupport.DrawableIds;
import com.ls.gamesupport.ViewIds;
import com.ls.launcher.Device;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Other apps: the list from the catalog stand-in, its tabs, icons, taps and error paths. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {

    @Before
    public void setUp() throws Exception {
        Device.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Device.closeAll();
    }

    /**
     * Collects the adapter's item labels in order, so the assertions check both the contents and
     * the sorting.
     */
    private static List<String> names(OtherAppsActivity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        List<String> names = new LinkedList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i).toString());
        }
        return names;
    }

    @Test
    public void loadsSortedAppsIntoTabsAndTapOpensStoreLink() throws Exception {
        OtherAppsActivity activity = Device.start(OtherAppsActivity.class, null);
        // the catalog leaves out the asking app itself
        assertEquals(Arrays.asList("Math (full)"), names(activity, ViewIds.related_list));
        // Free apps come sorted by name, and the paid entry also appears under related.
        assertEquals(Arrays.asList("Colors", "Letters"), names(activity, ViewIds.free_list));
        assertEquals(Arrays.asList("Math (full)"), names(activity, ViewIds.paid_list));
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.tabs).getVisibility());

        ListView free = (ListView) activity.findViewById(ViewIds.free_list);
        // Position 1 is Letters, so the started intent must carry the Letters store link.
        free.performItemClick(null, 1, 1);
        assertEquals("market://details?id=org.example.letters",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void iconShowsAndFailedIconFallsBackToDefault() throws Exception {
        OtherAppsActivity activity = Device.start(OtherAppsActivity.class, null);
        ListView free = (ListView) activity.findViewById(ViewIds.free_list);
        View colors = free.getAdapter().getView(0, null, free);
        View letters = free.getAdapter().getView(1, null, free);
        // The icons are checked only after settle: the first row's icon must fall back to the
        // default drawable, and the second's must not.
        Device.settle();
        ImageView failed = (ImageView) colors.findViewById(ViewIds.app_icon);
        ImageView loaded = (ImageView) letters.findViewById(ViewIds.app_icon);
        assertEquals(DrawableIds.default_app_icon, shadowOf(failed.getDrawable()).getCreatedFromResId());
        assertNotEquals(DrawableIds.default_app_icon, shadowOf(loaded.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void oneTabHidesTheTabBar() {
        // Only create runs, so showApps is fed one app directly and the catalog is bypassed.
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).create().get();
        Application2 app = new Application2();
        app.setName("Letters");
        activity.showApps(new LinkedList<Application2>(Arrays.asList(app)));
        assertEquals(View.GONE, activity.findViewById(android.R.id.tabs).getVisibility());
    }

    @Test
    public void emptyListShowsErrorWhoseOkFinishes() throws Exception {
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).create().get();
        // An empty list must bring up an error dialog, and its OK button finishes the activity
        // once pending work settles.
        activity.showApps(new LinkedList<Application2>());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Error", shadowOf(error).getTitle());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheWaitingDialogFinishes() throws Exception {
        // setup runs the full lifecycle, which leaves a waiting dialog open; cancelling that
        // dialog must finish the activity.
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        Device.settle();
        assertTrue(activity.isFinishing());
    }
}
