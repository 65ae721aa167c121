/*
 * Starts SampleActivity through the Device helper with the billing service stubbed, and checks its
 * buttons, its billing flow and its upgrade prompt. Every test starts with unpaid, supported
 * billing and an installed application, and every started activity is closed afterwards. Between
 * starts, the prompt tests close everything and reset ShadowDialog. getLatestDialog then sees only
 * the new start's dialog, which shows whether an earlier answer was kept.
 */
package com.ls.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.ls.gamesupport.ViewIds;
import com.ls.gamesupport.otherapps.OtherAppsActivity;
import com.ls.gamesupport.promotion.PromotionDialog;
import com.ls.launcher.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The sample app's jobs in the lite edition, each from SampleActivity. */
@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {

    @Before
    public void setUp() throws Exception {
        // Set here so each test begins unpaid and supported, whatever an earlier test switched.
        MarketBillingService.setPaid(false);
        MarketBillingService.setSupported(true);
        Device.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closes every activity Device started, so the next test begins from a fresh start.
        Device.closeAll();
    }

    private static SampleActivity start() throws InterruptedException {
        return Device.start(SampleActivity.class, null);
    }

    private static String status(SampleActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.statusText)).getText().toString();
    }

    private static AlertDialog prompt() {
        // Returns null when no dialog has been shown since the last reset, so calling isShowing on
        // it would then throw.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startChecksBillingAndShowsDemoStatusAndPrompt() throws Exception {
        SampleActivity activity = start();
        assertEquals("Demo app", status(activity));
        // billing is supported, so the observer asks for the purchase at once; the store cancels it
        assertTrue(ShadowToast.showedToast("App Purchase canceled"));
        assertTrue(prompt().isShowing());
    }

    @Test
    public void promptStoreButtonOpensStoreAndIsNotShownAgain() throws Exception {
        SampleActivity activity = start();
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the work the click posted run before the started intent is read.
        Device.settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.ls.math.lite", store.getDataString());
        Device.closeAll();
        // After the reset, a null latest dialog on the next start means the prompt was not shown
        // again.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void promptLaterLeavesItDueAndCancelAnswersIt() throws Exception {
        start();
        // The neutral button (later) keeps the prompt due, so it shows on the next start; the
        // negative button answers it for good.
        prompt().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Device.settle();
        Device.closeAll();
        ShadowDialog.reset();
        start();
        assertTrue(prompt().isShowing());
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.settle();
        Device.closeAll();
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void marketButtonOpensStoreListing() throws Exception {
        SampleActivity activity = start();
        activity.findViewById(ViewIds.marketButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ls.math.lite", intent.getDataString());
    }

    @Test
    public void otherAppsButtonOpensOtherApps() throws Exception {
        SampleActivity activity = start();
        activity.findViewById(ViewIds.otherAppsButton).performClick();
        assertEquals(OtherAppsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidPurchaseIsCanceledAndStatusStays() throws Exception {
        SampleActivity activity = start();
        // Clearing the toasts drops the cancel toast from startup, so the toast asserted below
        // comes from the purchase click.
        ShadowToast.reset();
        activity.findViewById(ViewIds.purchaseButton).performClick();
        Device.settle();
        assertTrue(ShadowToast.showedToast("App Purchase canceled"));
        assertFalse(ShadowToast.showedToast("App Purchased"));
        assertEquals("Demo app", status(activity));
    }

    @Test
    public void paidPurchaseUnlocksFullApp() throws Exception {
        SampleActivity activity = start();
        // Paid is switched on after start, so the startup request was still canceled and only the
        // click's purchase succeeds.
        MarketBillingService.setPaid(true);
        activity.findViewById(ViewIds.purchaseButton).performClick();
        Device.settle();
        assertTrue(ShadowToast.showedToast("App Purchased"));
        assertEquals("Full app", status(activity));
        // the purchase is kept: the next start is the full app, without the upgrade prompt
        Device.closeAll();
        ShadowDialog.reset();
        assertEquals("Full app", status(start()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unsupportedBillingShowsUnavailableMessage() throws Exception {
        MarketBillingService.setSupported(false);
        start();
        assertTrue(ShadowToast.showedToast("In-app billing is not available"));
        assertFalse(ShadowToast.showedToast("App Purchase canceled"));
    }

    @Test
    public void shareSendsTextWithWebStoreLink() throws Exception {
        SampleActivity activity = start();
        activity.findViewById(ViewIds.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://market.android.com/details?id=com.ls.math.lite", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(com.ls.gamesupport.StringIds.shareText), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share also logs an event, and the test finds it among the log entries recorded under
        // that tag.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.msg.equals("event share")));
    }

    @Test
    public void promotionIsLoadedThenShownWhenLaunchCounterIsReached() throws Exception {
        SampleActivity activity = start();
        activity.findViewById(ViewIds.promotionButton).performClick();
        // settle lets the promotion finish loading before the dialog button is clicked.
        Device.settle();
        // displaying_value 2: the third request shows it
        activity.findViewById(ViewIds.promotionDialogButton).performClick();
        activity.findViewById(ViewIds.promotionDialogButton).performClick();
        // Nothing has started after two clicks, which shows the counter was not yet reached.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(ViewIds.promotionDialogButton).performClick();
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dialog);
        assertEquals(PromotionDialog.class.getName(), dialog.getComponent().getClassName());
    }
}
