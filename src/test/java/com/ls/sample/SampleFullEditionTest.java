/*
 * Starts the sample activity under the full-edition runner and checks that it shows the full app,
 * opens no dialog at start, and answers a purchase click with a toast.
 */
package com.ls.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ls.gamesupport.ViewIds;
import com.ls.launcher.Device;
import com.ls.launcher.FullEditionRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sample app in the full edition: no billing, no upgrade prompt. */
@RunWith(FullEditionRunner.class)
public class SampleFullEditionTest {

    @Before
    public void setUp() throws Exception {
        // Device.install and Device.closeAll bracket every test, so each one starts from a freshly
        // installed device.
        Device.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Device.closeAll();
    }

    @Test
    public void startShowsFullAppAndPurchaseHasNoBilling() throws Exception {
        SampleActivity activity = Device.start(SampleActivity.class, null);
        assertEquals("Full app", ((TextView) activity.findViewById(ViewIds.statusText)).getText().toString());
        // No dialog at start means no upgrade prompt was shown.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(ViewIds.purchaseButton).performClick();
        // In the full edition the purchase click must end in this toast, because there is no
        // billing to start.
        assertTrue(ShadowToast.showedToast("The purchase could not be started"));
    }
}
