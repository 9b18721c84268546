/*
 * Exercises the NativeBridge singleton against a Robolectric activity. It reads the intents the
 * bridge starts, the dialogs it shows and the native calls recorded in Engine.received. Store
 * links, the share chooser, alerts, the installed-app check and exit are each covered. By default
 * Robolectric records started intents without resolving them, so store intents succeed.
 * withoutStoreApp switches on resolution to force the fallback paths.
 */
package com.velvevia.nativebridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.velvevia.engine.Engine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {

    /**
     * Expected flags on market intents: no history entry and a separate task.
     */
    private static final int STORE_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    private Activity activity;
    private NativeBridge bridge;

    @Before
    public void setUp() {
        // Engine.received is static and the alert tests compare against it, so earlier entries
        // must go.
        Engine.received.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bridge = NativeBridge.instance();
        bridge.setContext(activity);
    }

    private Intent started() {
        // Pops the next started intent from the shadow's queue, giving null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From here on, starting an intent that no activity resolves throws ActivityNotFoundException. */
    private void withoutStoreApp() {
        // Robolectric's resolution check is off by default, so market intents are normally
        // accepted even though no store app exists.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    @Test
    public void rateAppOpensThisAppsStorePage() {
        bridge.rateApp();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // com.velvevia.hexfit is the package this test app runs as, so rateApp targets its own
        // page.
        assertEquals("market://details?id=com.velvevia.hexfit", intent.getDataString());
        assertEquals(STORE_FLAGS, intent.getFlags());
    }

    @Test
    public void rateAppWithoutStoreAppOpensTheWebStorePage() {
        withoutStoreApp();
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.velvevia.hexfit"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a resolving activity. The market intent therefore throws, and the
        // bridge's http fallback is the intent that gets started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        bridge.rateApp();
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void moreGamesOpensTheUrl() {
        bridge.moreGames("https://example.com/games");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/games", intent.getDataString());
    }

    @Test
    public void openAppInStoreOpensItsStorePageOrOnlyLogs() {
        // Resolution is still unchecked here, so the market intent is recorded.
        bridge.openAppInStore("com.example.other");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.other", intent.getDataString());
        assertEquals(STORE_FLAGS, intent.getFlags());

        withoutStoreApp();
        bridge.openAppInStore("com.example.other");
        // With resolution on and nothing handling market links, no exception reaches the test and
        // nothing at all is started, not even a web page.
        assertNull(started());
    }

    /**
     * Checks that the started intent is a chooser titled Share around an ACTION_SEND intent, with
     * the text in EXTRA_TEXT, Kdescription and sms_body. It returns that inner intent.
     */
    private Intent sharedIntent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("hi", send.getStringExtra("Kdescription"));
        assertEquals("hi", send.getStringExtra("sms_body"));
        return send;
    }

    @Test
    public void shareImageCopiesItToShareJpg() throws Exception {
        // Each byte is its index truncated to 8 bits (index 300 gives 44), so a truncated or
        // shifted copy fails the byte comparison.
        byte[] image = new byte[2500];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        File source = new File(activity.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(image);
        }

        bridge.shareImageAndText(source.getPath(), "hi");
        Intent send = sharedIntent(started());
        // The copy is expected under the external cache directory with the fixed name share.jpg,
        // whatever the source file was called.
        File copy = new File(activity.getExternalCacheDir(), "share.jpg");
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void shareTextOnlyHasNoStream() {
        // An empty path means no image, so the type falls back to text/plain.
        bridge.shareImageAndText("", "hi");
        Intent send = sharedIntent(started());
        assertEquals("text/plain", send.getType());
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));
    }

    /** Shows an alert with these buttons, clicks the given one and returns what the engine heard. */
    private String click(String[] buttons, int which) {
        // Cleared per click, so each call returns only what that one click produced.
        Engine.received.clear();
        bridge.showAlert("title", "message", buttons);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(which).performClick();
        // AlertDialog dispatches button clicks through its handler, so the native call appears
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", Engine.received);
    }

    @Test
    public void alertButtonsReportTheirIndex() {
        // A single button is placed as positive and reports index 0.
        assertEquals("nativeAlertDialogButtonClicked 0", click(new String[] {"OK"}, AlertDialog.BUTTON_POSITIVE));

        String[] two = {"No", "Yes"};
        // With two buttons the first is negative and the second positive. The reported number is
        // the button's index in the array, not the dialog constant.
        assertEquals("nativeAlertDialogButtonClicked 0", click(two, AlertDialog.BUTTON_NEGATIVE));
        assertEquals("nativeAlertDialogButtonClicked 1", click(two, AlertDialog.BUTTON_POSITIVE));

        // Three buttons fill negative, neutral and positive in array order, reporting 0, 1 and 2.
        String[] three = {"No", "Later", "Yes"};
        assertEquals("nativeAlertDialogButtonClicked 0", click(three, AlertDialog.BUTTON_NEGATIVE));
        assertEquals("nativeAlertDialogButtonClicked 1", click(three, AlertDialog.BUTTON_NEUTRAL));
        assertEquals("nativeAlertDialogButtonClicked 2", click(three, AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void alertWithoutButtonsShowsNone() {
        // An empty array still shows the dialog, with every button slot hidden.
        bridge.showAlert("title", "message", new String[0]);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            assertEquals(View.GONE, alert.getButton(which).getVisibility());
        }
    }

    @Test
    public void checkAppInstalledTellsInstalledFromNot() {
        // Robolectric's package manager knows the test app's own package but not the made-up one.
        assertTrue(bridge.checkAppInstalled("com.velvevia.hexfit"));
        assertFalse(bridge.checkAppInstalled("com.example.notinstalled"));
    }

    @Test
    public void exitGoesHomeWithoutFinishing() {
        // Exit starts the home screen in a new task and leaves the activity running.
        bridge.exit();
        Intent intent = started();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertFalse(activity.isFinishing());
    }
}
