/*
 * Runs PixelService alone under Robolectric and steers it through the stored food level and
 * MainActivity's static isRunning flag, which together decide whether the pet stays or stops. Food
 * is seeded through MainActivityTest.prefs, the same encrypted store the service reads.
 */
package com.selrazo.pixelpals;

import static com.selrazo.pixelpals.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;

import crypto.MasterKeyStore;

import java.security.GeneralSecurityException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class PixelServiceTest {

    private static PixelService start() {
        // startCommand takes flags 0 and start id 1, after create.
        return Robolectric.buildService(PixelService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void petGoesForegroundIntoTheOverlayAndWanders() throws Exception {
        prefs().edit().putFloat("currentFoodLevel", 1f).apply();
        // With the screen marked closed, a food level of 1 must still keep the pet going.
        MainActivity.isRunning = false;
        PixelService service = start();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Your Pixel Pal is active", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.drawable.paws, notification.getSmallIcon().getResId());
        assertTrue(MainActivityTest.overlays(service).contains(service.petView));
        // No pet chosen, so the default pet shows the cat drawables.
        assertEquals(R.drawable.cat_walking_left, service.walkLeftRes);

        // Five simulated minutes of wandering must add to time together without the service
        // stopping itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(service.timeTogether > 0);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void hungryPetStopsOnlyWithTheScreenClosed() throws Exception {
        prefs().edit().putFloat("currentFoodLevel", 0f).apply();
        // With food at 0, the service keeps running while the screen is open and stops itself once
        // it is closed.
        MainActivity.isRunning = true;
        assertFalse(shadowOf(start()).isStoppedBySelf());
        MainActivity.isRunning = false;
        assertTrue(shadowOf(start()).isStoppedBySelf());
    }

    @Test
    public void fifteenCountedMinutesCostAQuarterFood() throws Exception {
        prefs().edit().putFloat("currentFoodLevel", 2f).apply();
        MainActivity.isRunning = true;
        PixelService service = start();
        // 900_001 ms is one past fifteen minutes (900_000 ms). The next wander takes a quarter of
        // food, 2 becoming 1.75, stores time together and resets the counter to 0.
        service.msSinceDecay = 900_001;
        service.wander();

        assertEquals(1.75f, prefs().getFloat("currentFoodLevel", 0), 0);
        assertEquals(service.timeTogether, prefs().getLong("timeTogether", -1));
        assertEquals(0, service.msSinceDecay);
    }

    /** A key store that can't give the key, as a device's can fail to. */
    @Implements(MasterKeyStore.class)
    public static class FailingKeyStore {
        /**
         * Replaces the static getOrCreate so it always throws; instrumenting the crypto package
         * lets Robolectric swap in this shadow.
         */
        @Implementation
        protected static String getOrCreate(String spec) throws GeneralSecurityException {
            throw new GeneralSecurityException("key store unavailable");
        }
    }

    @Test
    @Config(shadows = FailingKeyStore.class, instrumentedPackages = "crypto")
    public void withoutItsPreferencesTheServiceStopsInsteadOfCrashing() {
        PixelService service = start();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Called directly to show that teardown also runs when the service never got its
        // preferences.
        service.onDestroy();
    }
}
