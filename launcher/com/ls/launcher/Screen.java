/*
 * Tracks the Android screen as a user sees it. A stack holds the opened activities, with the first
 * at the bottom. follow drains the intents the app has started: ones aimed at this package cover
 * the top activity and open the new one, and others are kept as lines to print. Finished
 * activities are then popped and the one below is restarted. print shows the top activity's
 * visible texts, those lines, the showing dialog and toasts not printed before.
 */
package com.ls.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The screen of the Android side as a user sees it: the activities on the stack (started ones of
 * this app are opened, as the system would), the dialog, the toasts and the intents that leave
 * the app. It prints what shows.
 */
public final class Screen {
    /**
     * The top is the most recently opened activity, and the first one is never popped.
     */
    private final Deque<Activity> stack = new ArrayDeque<Activity>();
    /**
     * Index into the application's shown toasts, so that each toast is printed once.
     */
    private int toastsSeen;
    /**
     * Lines for intents that left the app, held until the next print and then cleared.
     */
    private final List<String> left = new ArrayList<String>();

    public Screen(Activity first) {
        stack.push(first);
    }

    public Activity top() {
        return stack.peek();
    }

    /** Opens the activities the top one started, drops finished ones, prints what leaves the app. */
    public void follow() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent;
        // Each started intent is returned once, so none is handled twice.
        while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
            // Intents without a component, or aimed at another package, count as leaving the app.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(application.getPackageName())) {
                try {
                    // The current top is paused and stopped before the new activity is set up, in
                    // the order a device uses.
                    Device.cover(top());
                    stack.push(Device.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                // When the intent wraps another one, as a chooser does, the inner action, subject
                // and text are printed; otherwise the data string is printed.
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                left.add("  started: " + intent.getAction() + " " + (inner == null ? intent.getDataString()
                        : inner.getAction() + " " + inner.getStringExtra(Intent.EXTRA_SUBJECT) + " " + inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
        }
        // size() > 1 keeps the first activity even when it is finishing, so top() is never null
        // and print can report it as left; each pop restarts the activity below.
        while (stack.size() > 1 && top().isFinishing()) {
            Device.uncover(stack.pop(), top());
        }
    }

    /** The dialog on screen, if any. */
    public Dialog dialog() {
        // Only the latest dialog counts, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public void clickDialogButton(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
    }

    public void back() {
        if (dialog() != null) {
            // As on a device, back closes the dialog first and reaches the activity only when no
            // dialog shows.
            dialog().onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    public void print(String after) {
        // A finishing top activity is marked "(left)", and its views are not read.
        System.out.println("== after " + after + ": " + (top().isFinishing() ? "(left) " : "") + top().getClass().getSimpleName());
        if (!top().isFinishing()) {
            List<String> texts = new ArrayList<String>();
            collect(top().getWindow().getDecorView(), texts);
            if (!texts.isEmpty()) {
                System.out.println("  shows: " + String.join(" | ", texts));
            }
        }
        for (String line : left) {
            System.out.println(line);
        }
        left.clear();
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
            System.out.println("  dialog: " + shadow.getTitle() + " / " + shadow.getMessage() + buttons((AlertDialog) dialog));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Advances the shared index, so a later print starts after the last toast shown here.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            // The text comes from a TextView toast view; otherwise it is read from the shadow's
            // "text" field by reflection.
            Object text = toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText()
                    : ReflectionHelpers.getField(shadowOf(toast), "text");
            System.out.println("  toast: " + text);
        }
    }

    private static String buttons(AlertDialog dialog) {
        StringBuilder result = new StringBuilder();
        // Buttons are listed in the order positive, neutral, negative, and only those present and
        // visible.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            View button = dialog.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                result.append(" [").append(((TextView) button).getText()).append(']');
            }
        }
        return result.toString();
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<String>();
        // A null list or adapter gives an empty list.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TabHost) {
            // Robolectric's TabHost keeps the tabs without their bar and content: the current one is shown
            TabHost tabs = ((TabActivity) view.getContext()).getTabHost();
            // Prints "no tabs" when no tab is current; otherwise whether the tab bar shows, the
            // current tab's tag and its list items. The cast requires the TabHost's context to be
            // a TabActivity.
            texts.add(tabs.getCurrentTab() < 0 ? "no tabs" : "tabs " + (tabs.getTabWidget().getVisibility() == View.VISIBLE ? "shown" : "hidden")
                    + ", tab " + tabs.getCurrentTabTag() + " " + items((ListView) tabs.getCurrentView()));
        } else if (view instanceof ListView) {
            texts.add(items((ListView) view).toString());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
