/*
 * Stand-in for the game engine: the native method that NativeBridge calls, as a Robolectric shadow.
 */
package com.velvevia.engine;

import com.velvevia.nativebridge.NativeBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeBridge.class)
public class ShadowNativeBridge {

    @Implementation
    protected static void nativeAlertDialogButtonClicked(int which) {
        Engine.receive("nativeAlertDialogButtonClicked " + which);
    }
}
