/*
 * Stand-in for the game engine's native side: what it received from the Java classes, in order.
 * The shadows beside this file fill it; the example and the tests read it.
 */
package com.velvevia.engine;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Engine {

    public static final List<String> received = new ArrayList<>();

    private Engine() {
    }

    static void receive(String call) {
        Log.d("Engine", call);
        received.add(call);
    }
}
