/*
 * Runs one scripted session of the sample app. It prepares the device, opens SampleActivity and,
 * for each non-empty action, applies it to the top activity or dialog. It then lets the device
 * settle, follows activity changes and prints the screen.
 */
package com.ls.launcher;

import android.app.Activity;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.widget.ListView;

import com.ls.gamesupport.R;
import com.ls.gamesupport.ViewIds;
import com.ls.sample.SampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the sample app and performs the taps the system property actions lists (see README),
 * printing the screen after each. Run it with -Dtest=SampleLauncher.
 */
@RunWith(EditionRunner.class)
public class SampleLauncher {

    @Test
    public void launch() throws Exception {
        Device.install(RuntimeEnvironment.getApplication());
        Screen screen = new Screen(Device.start(SampleActivity.class, null));
        screen.print("start");
        for (String action : System.getProperty("actions", "").trim().split("\\s+")) {
            if (!action.isEmpty()) {
                perform(screen, action);
                Device.settle();
                screen.follow();
                screen.print(action);
            }
        }
    }

    private static void perform(Screen screen, String action) {
        Activity top = screen.top();
        // "wait" changes nothing, so only the settling that follows takes effect.
        if (action.equals("wait")) {
            return;
        } else if (action.equals("back")) {
            screen.back();
        } else if (action.equals("store") || action.equals("ok")) {
            // "store" and "ok" both press the positive button; these button actions need an
            // AlertDialog on screen, or they throw.
            screen.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        } else if (action.equals("later")) {
            screen.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        } else if (action.equals("cancel")) {
            screen.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        } else if (action.startsWith("tab:")) {
            ((TabActivity) top).getTabHost().setCurrentTabByTag(action.substring(4));
        } else if (action.startsWith("item:")) {
            TabActivity tabs = (TabActivity) top;
            ListView list = (ListView) tabs.getTabHost().getCurrentView();
            // The item's position is also used to look up its id from the adapter; the clicked
            // view is passed as null.
            int position = Integer.parseInt(action.substring(5));
            list.performItemClick(null, position, list.getAdapter().getItemId(position));
        } else {
            // Matched by index with names below: for example, "share" clicks ViewIds.shareButton.
            // Both arrays must keep the same order and length.
            int[] ids = {ViewIds.marketButton, ViewIds.otherAppsButton, ViewIds.purchaseButton, ViewIds.shareButton,
                    ViewIds.promotionButton, ViewIds.promotionDialogButton, R.id.positive_button, R.id.negative_button};
            String[] names = {"market", "otherapps", "purchase", "share", "promotion", "promotiondialog", "positive", "negative"};
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(action)) {
                    // The view is looked up in the top activity; if it is absent there, this
                    // throws NullPointerException.
                    top.findViewById(ids[i]).performClick();
                    return;
                }
            }
            throw new IllegalArgumentException("unknown action " + action);
        }
    }
}
