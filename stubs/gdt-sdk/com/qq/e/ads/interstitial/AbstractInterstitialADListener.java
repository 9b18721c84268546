/*
 * Stand-in for Tencent's GDT ad SDK, which no registry serves: only what com.velvevia.gdt calls.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onADReceive();

    public abstract void onNoAD(AdError error);

    public void onADOpened() {
    }

    public void onADClosed() {
    }
}
