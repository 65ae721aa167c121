/*
 * Robolectric tests of promotions: parsing the XML, caching only valid ones, loading from the
 * server, the launch counter that decides when the dialog appears, and the dialog's buttons with
 * their analytics events. Each test installs Device on the application and closes everything
 * afterwards. The helpers build promotions from XML fragments or in code, and logged searches the
 * log for analytics events.
 */
package com.ls.gamesupport.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.ls.gamesupport.R;
import com.ls.launcher.Device;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/** The promotion: its XML, validity, the launch counter that decides when it shows, and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Device.install(context);
    }

    @After
    public void tearDown() {
        Device.closeAll();
    }

    /**
     * Wraps the fragment in a promotion root, since SAX needs a single root element, and returns
     * what the handler built.
     */
    private static Promotion parse(String body) throws Exception {
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        PromotionXmlHandler handler = new PromotionXmlHandler();
        reader.setContentHandler(handler);
        reader.parse(new InputSource(new StringReader("<promotion>" + body + "</promotion>")));
        return handler.getPromotion();
    }

    /**
     * A text-only promotion with a store URL and both button labels. displayingValue sets how many
     * launches it waits before it is shown.
     */
    private static Promotion textPromotion(String id, int displayingValue) {
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setText("Try <b>Letters</b>");
        promotion.setUrl("market://details?id=org.example.letters");
        promotion.setPositiveButtonText("Get it");
        promotion.setNegativeButtonText("Close");
        promotion.setDisplayingValue(displayingValue);
        return promotion;
    }

    @Test
    public void xmlIsReadAndDisplayingValueFallsBackWhenNotANumber() throws Exception {
        Promotion promotion = parse("<id>p1</id><text>Hi</text><url>http://x</url><displaying_value>4</displaying_value>");
        assertEquals("p1", promotion.getId());
        assertEquals("Hi", promotion.getText());
        assertEquals(4, promotion.getDisplayingValue());
        // A displaying value that is not a number falls back to the default instead of failing the
        // parse.
        assertEquals(PromotionDefaults.defaultDisplayingValue, parse("<displaying_value>often</displaying_value>").getDisplayingValue());
    }

    @Test
    public void onlyValidPromotionIsCached() throws Exception {
        Promotion valid = parse("<id>p1</id><text>Hi</text>");
        assertTrue(valid.isValid());
        // The first valid promotion is cached, and the three invalid ones after it must leave it
        // in place, which is checked by identity.
        PromotionManager.cachePromotion(valid, context);
        // no id; a picture that did not load; neither text nor picture
        PromotionManager.cachePromotion(parse("<text>Hi</text>"), context);
        PromotionManager.cachePromotion(parse("<id>p2</id><text>Hi</text><picture>http://x/p.png</picture>"), context);
        PromotionManager.cachePromotion(parse("<id>p3</id>"), context);
        assertSame(valid, PromotionManager.getPromotion());
    }

    @Test
    public void serverPromotionLoadsWithItsPicture() throws Exception {
        // The promotion is read only after Device.settle, and it must come with its picture and a
        // displaying value of 2.
        PromotionManager.loadPromotion(context);
        Device.settle();
        Promotion promotion = PromotionManager.getPromotion();
        assertEquals("letters-1", promotion.getId());
        assertNotNull(promotion.getPicture());
        assertEquals(2, promotion.getDisplayingValue());
    }

    @Test
    public void launchCounterDecidesWhenThePromotionShows() {
        // With a value of 2, the first two calls return null and the third returns the intent.
        PromotionManager.cachePromotion(textPromotion("p1", 2), context);
        assertNull(PromotionManager.getDisplayIntent(context, null));
        assertNull(PromotionManager.getDisplayIntent(context, null));
        assertNotNull(PromotionManager.getDisplayIntent(context, null));
        // shown: the counter starts again and the id is kept
        assertEquals(0, PromotionManager.getLaunchCounter(context));
        assertEquals("p1", PromotionManager.getSavedPromotionId(context));
        // a new promotion after a shown one waits for five launches
        PromotionManager.cachePromotion(textPromotion("p2", 1), context);
        for (int i = 0; i < 5; i++) {
            assertNull(PromotionManager.getDisplayIntent(context, null));
        }
        assertNotNull(PromotionManager.getDisplayIntent(context, null));
    }

    @Test
    public void dialogShowsStyledPromotionAndPositiveButtonOpensUrl() throws Exception {
        PromotionManager.cachePromotion(textPromotion("p1", 0), context);
        Intent intent = PromotionManager.getDisplayIntent(context, null);
        PromotionDialog dialog = Device.start(PromotionDialog.class, intent);
        // The bold markup is rendered as styling, so the plain text reads "Try Letters".
        assertEquals("Try Letters", ((TextView) dialog.findViewById(R.id.promotion_text)).getText().toString());
        Button positive = (Button) dialog.findViewById(R.id.positive_button);
        assertEquals("Get it", positive.getText().toString());
        // The positive button carries the primary text colour, and showing the dialog alone logs
        // the displaying event.
        assertEquals(PromotionDefaults.primaryTextColor, positive.getCurrentTextColor());
        assertEquals("Close", ((Button) dialog.findViewById(R.id.negative_button)).getText().toString());
        assertTrue(logged(PromotionAnalytics.displayingEvent));

        // A positive tap opens the URL, returns RESULT_OK, finishes the dialog and logs the
        // viewing event.
        positive.performClick();
        assertEquals("market://details?id=org.example.letters", shadowOf(dialog).getNextStartedActivity().getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        assertTrue(logged(PromotionAnalytics.viewingEvent));
    }

    @Test
    public void negativeButtonClosesAndCountsAsSkipped() throws Exception {
        PromotionManager.cachePromotion(textPromotion("p1", 0), context);
        PromotionDialog dialog = Device.start(PromotionDialog.class, PromotionManager.getDisplayIntent(context, null));
        dialog.findViewById(R.id.negative_button).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        // The skip event is checked only after closeAll ends the activity, and the viewing event
        // must not appear.
        Device.closeAll();
        assertTrue(logged(PromotionAnalytics.skippingEvent));
        assertFalse(logged(PromotionAnalytics.viewingEvent));
    }

    private static boolean logged(String event) {
        // Matches messages under the analytics library's log tag that start with "event " followed
        // by the event name.
        return ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.msg.startsWith("event " + event));
    }
}
