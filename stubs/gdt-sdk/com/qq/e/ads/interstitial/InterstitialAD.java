/*
 * Stand-in for Tencent's GDT ad SDK, which no registry serves: only what com.velvevia.gdt calls.
 * An ad is received whenever both ids are given; a plain dialog stands for the shown ad.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {

    /** The stand-in's code for a request without an app id or a placement id. */
    public static final int ERROR_MISSING_ID = 4001;

    private final Activity activity;
    private final String appId;
    private final String posId;
    private AbstractInterstitialADListener listener;
    private boolean received;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (appId == null || appId.isEmpty() || posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError(ERROR_MISSING_ID, "app id or placement id is empty"));
            return;
        }
        received = true;
        listener.onADReceive();
    }

    public void show() {
        if (!received) {
            Log.d("InterstitialAD", "show() before an ad was received");
            return;
        }
        Dialog ad = new Dialog(activity);
        ad.setTitle("Ad " + posId);
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onADClosed();
            }
        });
        ad.show();
        listener.onADOpened();
    }
}
