/*
 * Keeps one shared object that loads and shows an interstitial ad on the UI thread of a host
 * Activity and reports the outcome to native code. Callers must call setContext with an Activity
 * and setSDKParameters first, then requestInterstitial before showInterstital, because showing
 * uses the ad object that the request creates. A load reports 0 on success or the SDK error code
 * on failure, and closing the ad calls the close hook.
 */
package com.velvevia.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class GDT {
	
	private static GDT instance;
	
	/**
	 * Creates the shared instance on its first call.
	 */
	public static GDT instance() {
		if (instance == null) {
			instance = new GDT();
		}
		return instance;
	}
	
	GDT(){
		
	}
	
	/* for Interstitial Ads */
	private Context mContext;
	private String appID;
	private String posID;
	private InterstitialAD mInterstitialAD;
	
	/**
	 * Must be an Activity, because both ad methods cast it to post work to its UI thread.
	 */
	public void setContext(Context c){
		mContext = c;
	}
	
	public void setSDKParameters(String appid, String posid){
		appID = appid;
		posID = posid;
	}
	
	public void requestInterstitial() {
		((Activity) mContext).runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Each request replaces the earlier ad object, so a later show acts on the newest
				// one.
				mInterstitialAD = new InterstitialAD((Activity)mContext, appID, posID);
		    	mInterstitialAD.setADListener(new AbstractInterstitialADListener() {
		    	    @Override
		    	    public void onADReceive() {
		    			// 0 tells native code the ad is ready.
		    			nativeReqInterstitialResult(0);
		    	    }

		    	    @Override
		    	    public void onNoAD(AdError error) {
		    	    	nativeReqInterstitialResult(error.getErrorCode());
		    	    }
		    	    
		    	    @Override
		    	    public void onADClosed() {
		    	    	nativeInterstitialClose();
		    	    }
		    	});
		    	mInterstitialAD.loadAD();
		    }});
	}
	
	public void showInterstital() {
	
		((Activity) mContext).runOnUiThread(new Runnable() { public void run() { 
			Log.d("GDT","showInterstital Thread? " + Thread.currentThread());
			mInterstitialAD.show();
		  }
		});
	}
	/**
	 * Static, so the listener callbacks can report without a reference to this object.
	 */
	private static native void nativeReqInterstitialResult(int result);
	private static native void nativeInterstitialClose();
	
	
}
