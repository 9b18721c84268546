/*
 * Drives the shared GDT singleton through a Robolectric activity and checks which interstitial
 * results and closes reach the engine. The check reads Engine.received, the list that the
 * ShadowGDT native methods append to. Because GDT.instance() returns the same object in every
 * test, setUp empties that list and hands the singleton a fresh activity first.
 */
package com.velvevia.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.velvevia.engine.Engine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GDTTest {

    private GDT gdt;

    @Before
    public void setUp() {
        // Engine.received is static. Without this, calls recorded by an earlier test would come
        // before the expected entries.
        Engine.received.clear();
        gdt = GDT.instance();
        gdt.setContext(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void requestThenShowReportsResultThenClose() {
        gdt.setSDKParameters("app", "placement");
        gdt.requestInterstitial();
        // With both ids non-empty, InterstitialAD.loadAD calls onADReceive at once, so result 0 is
        // already recorded without idling the looper.
        assertEquals(Arrays.asList("nativeReqInterstitialResult 0"), Engine.received);

        gdt.showInterstital();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Dialog delivers its dismiss listener through the main looper, so the close is only
        // recorded after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("nativeReqInterstitialResult 0", "nativeInterstitialClose"), Engine.received);
    }

    @Test
    public void failedRequestReportsErrorCodeAndReplacesTheLoadedAd() {
        gdt.setSDKParameters("app", "placement");
        gdt.requestInterstitial();
        // An empty placement id makes loadAD call onNoAD with ERROR_MISSING_ID (4001), and that
        // code is passed on as the result.
        gdt.setSDKParameters("app", "");
        gdt.requestInterstitial();
        assertEquals(Arrays.asList("nativeReqInterstitialResult 0",
                "nativeReqInterstitialResult " + InterstitialAD.ERROR_MISSING_ID), Engine.received);

        gdt.showInterstital();
        // The second, failed request's ad never received one and its show only logs, so no dialog
        // appears although the first request had loaded.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
