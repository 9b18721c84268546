/*
 * Checks the Interstitial wrapper against a listener whose callbacks each append one line to
 * events. A test can thus assert the callback order and, for onAdLoaded, what isLoaded() already
 * returns inside that callback. Each shown ad is a Dialog, counted through ShadowDialog.
 */
package com.velvevia.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private Interstitial ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The ad field is set once the constructor returns, before any loadAd call, so the onAdLoaded
     * callback can read ad.isLoaded().
     */
    private Interstitial create(String appId, String posId) {
        ad = new Interstitial(activity, new UnityAdListener() {
            // Records isLoaded() at callback time, which proves the loaded state is set before
            // onAdLoaded runs.
            public void onAdLoaded() { events.add("loaded, isLoaded " + ad.isLoaded()); }
            public void onAdFailedToLoad(String errorMsg) { events.add("failed: " + errorMsg); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdLeftApplication() { events.add("left"); }
            public void onAdClosed() { events.add("closed"); }
        }, appId, posId);
        return ad;
    }

    @Test
    public void loadReportsLoadedWithIsLoadedAlreadyTrue() {
        create("app", "placement").loadAd();
        assertEquals(Arrays.asList("loaded, isLoaded true"), events);
    }

    @Test
    public void failedLoadReportsTheMessageNotTheCode() {
        // With an empty app id the SDK reports AdError 4001 with a message, and the listener is
        // expected to get only the message text.
        create("", "placement").loadAd();
        assertEquals(Arrays.asList("failed: app id or placement id is empty"), events);
        assertFalse(ad.isLoaded());
    }

    @Test
    public void aLoadedAdShowsOnce() {
        create("app", "placement").show();
        // Nothing has been received before loadAd, so show opens no dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        ad.loadAd();
        ad.show();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        // Runs the posted dismiss listener, which is what produces the closed event.
        shadowOf(Looper.getMainLooper()).idle();
        // A show after the close is expected to open nothing: the shown count stays 1 and no
        // second opened event appears.
        ad.show();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList("loaded, isLoaded true", "opened", "closed"), events);
    }
}
