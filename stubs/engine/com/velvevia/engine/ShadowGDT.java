/*
 * Stand-in for the game engine: the native methods that GDT calls, as a Robolectric shadow.
 */
package com.velvevia.engine;

import com.velvevia.gdt.GDT;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GDT.class)
public class ShadowGDT {

    @Implementation
    protected static void nativeReqInterstitialResult(int result) {
        Engine.receive("nativeReqInterstitialResult " + result);
    }

    @Implementation
    protected static void nativeInterstitialClose() {
        Engine.receive("nativeInterstitialClose");
    }
}
