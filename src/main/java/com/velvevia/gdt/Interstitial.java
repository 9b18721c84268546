/*
 * Wraps one interstitial ad for an Activity and passes its events to a UnityAdListener. The
 * constructor, loadAd and show each hand their work to the UI thread. runOnUiThread runs tasks in
 * the order they are posted, so the ad object exists before loadAd uses it. The isLoaded flag is
 * set when an ad arrives and cleared when it is shown, so each successful load allows one show.
 */
package com.velvevia.gdt;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class Interstitial {

	Activity activity;
	UnityAdListener adListener;
	InterstitialAD interstitial;
	/**
	 * Volatile because the ad callbacks write it on the UI thread while isLoaded() may read it
	 * from another thread.
	 */
	volatile boolean isLoaded;

    public Interstitial(final Activity activity, final UnityAdListener adListener,final String appId,final String posId) {
    	Log.v("GDTJni","create interstitial appId " + appId);
    	this.activity = activity;
    	this.adListener = adListener;
    	isLoaded = false;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    	    	interstitial = new InterstitialAD(activity, appId, posId);
    	    	interstitial.setADListener(new AbstractInterstitialADListener() {

    	    	  @Override
    	    	  public void onNoAD(AdError error) {
    	    		Log.v("GDTJni","ErrorCode " + error.getErrorCode());
	    		    // Only the message goes to the listener, and the numeric code is only logged.
	    		    adListener.onAdFailedToLoad(error.getErrorMsg());
    	    	  }

    	    	  @Override
    	    	  public void onADReceive() {
    	    		// Set before the listener runs, so a listener that checks isLoaded() sees
    	    		// true.
    	    		isLoaded = true;
    	    		adListener.onAdLoaded();
    	    	  }

    	    	  @Override
    	    	  public void onADOpened() {
    	    		  adListener.onAdOpened();
    	    	  }
    	    	  @Override
    	    	  public void onADClosed() {
    	    		  adListener.onAdClosed();
    	    	  }
    	    	});
    		}
    	});
    }

    public void loadAd() {
        Log.d("GDTJni","loadAd ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.loadAD();
            }
        });
     }

    public void show() {
       activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before show(), so a second call does nothing until another load
                // succeeds.
                if(isLoaded) {
                	isLoaded = false;
                    interstitial.show();
                } else {
                    Log.d("GDTJni","Interstitial was not ready to be shown.");
                }
            }
        });
     }
    
    /**
     * Safe to poll from any thread, because the flag is volatile.
     */
    public boolean isLoaded() {
    	return isLoaded;
    }
}
