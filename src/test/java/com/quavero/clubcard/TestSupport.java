/*
 * Helpers shared by the tests. startBackend starts a BackendServer and points the app's server url
 * and sid at it. waitFor and settle then pump the main looper in short slices with real sleeps in
 * between, because answers arrive on other threads and only take effect once their posted work
 * runs on the main looper.
 */
package com.quavero.clubcard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.baseproduct.controller.AppController;
import com.app.model.RuntimeData;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in for a test and waits for the app's answers on the main thread.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend, points the server-url setting at it and logs the sid in (null: nobody). */
    public static BackendServer startBackend(String sid) throws Exception {
        BackendServer server = BackendServer.start();
        RuntimeData.getInstance().setCurrentServerUrl(server.getUrl());
        // null is mapped to the empty string, which is the logged-out sid.
        AppController.getInstance().getNavigator().updateSid(sid == null ? "" : sid, null);
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The 10000 ms budget is checked before each slice, so a condition that already holds
        // returns without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            // Each slice runs the looper at least once and sleeps 10 ms before the condition is
            // checked again.
            idle(10);
        }
    }

    /** Runs the main looper for a while, so that answers under way arrive. */
    public static void settle() {
        idle(500);
    }

    /**
     * The do-while runs the looper at least once, even for 0 ms. For example, 500 ms gives about
     * 50 rounds of idle plus a 10 ms sleep.
     */
    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The loop still runs until its time is up.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
