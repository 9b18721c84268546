/*
 * Stand-in for the game engine: the start that hands one Activity to each class as the engine does,
 * runs every job and prints what comes back. Run it with: mvn -q test -Dtest=EngineExample
 */
package com.velvevia.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velvevia.gdt.GDT;
import com.velvevia.gdt.Interstitial;
import com.velvevia.gdt.UnityAdListener;
import com.velvevia.nativebridge.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EngineExample {

    private Activity activity;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        gdt();
        interstitial();
        nativeBridge();
    }

    private void gdt() {
        System.out.println("== GDT");
        GDT gdt = GDT.instance();
        gdt.setContext(activity);
        gdt.setSDKParameters("example-app", "example-placement");
        gdt.requestInterstitial();
        gdt.showInterstital();
        dismissLatestDialog();
        gdt.setSDKParameters("example-app", "");
        gdt.requestInterstitial();
        System.out.println("engine received: " + Engine.received);
    }

    private void interstitial() {
        System.out.println("== Interstitial");
        Interstitial ad = new Interstitial(activity, new UnityAdListener() {
            public void onAdLoaded() { System.out.println("listener: onAdLoaded"); }
            public void onAdFailedToLoad(String errorMsg) { System.out.println("listener: onAdFailedToLoad " + errorMsg); }
            public void onAdOpened() { System.out.println("listener: onAdOpened"); }
            public void onAdLeftApplication() { System.out.println("listener: onAdLeftApplication"); }
            public void onAdClosed() { System.out.println("listener: onAdClosed"); }
        }, "example-app", "example-placement");
        showAndCount("show() before loadAd()", ad);
        ad.loadAd();
        System.out.println("isLoaded(): " + ad.isLoaded());
        showAndCount("show()", ad);
        dismissLatestDialog();
        showAndCount("show() again", ad);
    }

    private void showAndCount(String what, Interstitial ad) {
        int before = ShadowDialog.getShownDialogs().size();
        ad.show();
        System.out.println(what + ": ads shown " + (ShadowDialog.getShownDialogs().size() - before));
    }

    private void nativeBridge() throws Exception {
        System.out.println("== NativeBridge");
        NativeBridge bridge = NativeBridge.instance();
        bridge.setContext(activity);
        bridge.rateApp();
        printStarted("rateApp()");
        bridge.moreGames("https://example.com/games");
        printStarted("moreGames(url)");
        bridge.openAppInStore("com.example.othergame");
        printStarted("openAppInStore(pkg)");
        bridge.exit();
        printStarted("exit()");

        File image = new File(activity.getCacheDir(), "score.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[3000]);
        }
        bridge.shareImageAndText(image.getPath(), "My score: 120");
        printShared("shareImageAndText(image, text)");
        System.out.println("share.jpg size: " + new File(activity.getExternalCacheDir(), "share.jpg").length());
        bridge.shareImageAndText("", "Play with me");
        printShared("shareImageAndText(\"\", text)");

        bridge.showAlert("Quit?", "Leave the game?", new String[] {"Stay", "Leave"});
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("showAlert: clicking \"" + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "\"");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("engine received: " + Engine.received.get(Engine.received.size() - 1));

        System.out.println("checkAppInstalled(own package): " + bridge.checkAppInstalled(activity.getPackageName()));
        System.out.println("checkAppInstalled(com.example.notinstalled): " + bridge.checkAppInstalled("com.example.notinstalled"));

        bridge.authenticate();
        bridge.submitScore("example-leaderboard", 120);
        bridge.showLeaderboard("example-leaderboard");
        System.out.println("authenticate(), submitScore(), showLeaderboard(): called (empty in this build)");
    }

    private void printStarted(String what) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println(what + ": " + (intent == null ? "nothing started"
                : intent.getAction() + " data=" + intent.getData() + " categories=" + intent.getCategories()
                        + " flags=0x" + Integer.toHexString(intent.getFlags())));
    }

    private void printShared(String what) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        System.out.println(what + ": " + chooser.getAction() + " \"" + chooser.getStringExtra(Intent.EXTRA_TITLE)
                + "\" around " + send.getAction() + " type=" + send.getType()
                + " text=" + send.getStringExtra(Intent.EXTRA_TEXT)
                + " stream=" + send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    private void dismissLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
