/*
 * Callbacks through which Interstitial reports its ad's load, failure, opening and closing.
 */
package com.velvevia.gdt;

public interface UnityAdListener {

    public void onAdLoaded();
	
    public void onAdFailedToLoad(final String errorMsg);
    
    public void onAdOpened();
    
    public void onAdLeftApplication();
    
    public void onAdClosed();
}
