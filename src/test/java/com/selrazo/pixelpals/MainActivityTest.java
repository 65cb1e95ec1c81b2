/*
 * Drives MainActivity under Robolectric and follows each button to its effect. prefs() opens the
 * same encrypted store the activity creates, so values seeded before open() are what onCreate
 * reads, and values the screen writes can be read back. setUp grants overlay permission so that
 * most tests skip the start-up prompt. The pet and feeding tests go on to build a PixelService
 * from the intent the screen started, which checks both components together. Dialogs are fetched
 * through Robolectric's latest-dialog shadows, so each test reads a dialog right after the click
 * that opens it.
 */
package com.selrazo.pixelpals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import crypto.KeyEncryption;
import crypto.MasterKeyStore;
import crypto.SecurePreferences;
import crypto.ValueEncryption;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shadow of the application, which records the services started and stopped.
     */
    private ShadowApplication app;

    static SecurePreferences prefs() throws Exception {
        // Same key scheme and master key as MainActivity.onCreate, so both sides see one store.
        return SecurePreferences.create(RuntimeEnvironment.getApplication(), KeyEncryption.AES256_SIV,
                ValueEncryption.AES256_GCM, MasterKeyStore.getOrCreate(MasterKeyStore.DEFAULT_SPEC));
    }

    static MainActivity open() {
        // setup() brings the activity to the resumed state, running all of onCreate.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Before
    public void setUp() {
        // Set again before every test, because one test withdraws the permission.
        ShadowSettings.setCanDrawOverlays(true);
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    static List<View> overlays(PixelService service) {
        // The views added through the service's window manager; a change in this count shows an
        // overlay view being added or removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets handlers posted by the dialog button run before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsStoredStateAndLoadsAnAd() throws Exception {
        // Seeded before the activity is built, since onCreate reads these values only once.
        prefs().edit().putFloat("currentFoodLevel", 2.5f).putLong("timeTogether", 1234).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(2.5f, ((RatingBar) activity.findViewById(R.id.foodLevel)).getRating(), 0);
        assertEquals("1234", ((TextView) activity.findViewById(R.id.textView9)).getText().toString());
        // During setup a rewarded ad is already loaded and held.
        assertNotNull(activity.rewardedAd);
        assertTrue(MainActivity.isRunning);
        // Destroying the activity must clear the static flag it set on creation.
        controller.destroy();
        assertFalse(MainActivity.isRunning);
    }

    @Test
    public void withoutOverlayPermissionTheDialogAsksAgainOrExits() {
        // Withdrawn before the activity exists, so onCreate itself shows the prompt.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // Request code 0 is the code onActivityResult tests for the return from settings.
        assertEquals(0, settings.requestCode);
        // Back from the settings screen still without permission: asked again.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // A new dialog instance, after the result is delivered without permission, shows the
        // prompt was raised again rather than the old one staying open.
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);

        // Start without permission asks too, and starts nothing.
        activity.findViewById(R.id.startButton).performClick();
        // The start button with no permission records no started service.
        assertNull(app.getNextStartedService());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The prompt's negative button closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenPetIsShownByTheServiceOnItsNextStart() {
        MainActivity activity = open();
        activity.findViewById(R.id.petButton).performClick();
        // The chooser intent is reused to build the real LaunchActivity, just as the platform
        // would start it.
        ShadowActivity.IntentForResult choice = shadowOf(activity).getNextStartedActivityForResult();

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, choice.intent).setup().get();
        launch.findViewById(R.id.petThree).performClick();
        assertTrue(launch.isFinishing());
        // Hands LaunchActivity's result code and intent back to the main screen, as the platform
        // does when the chooser finishes.
        shadowOf(activity).receiveResult(choice.intent, shadowOf(launch).getResultCode(), shadowOf(launch).getResultIntent());
        assertEquals(3, activity.petId);

        activity.findViewById(R.id.startButton).performClick();
        Intent started = app.getNextStartedService();
        // The service is built from the intent the start button sent; startCommand takes flags 0
        // and start id 1. Pet 3 shows the penguin drawables, read from the stored "petID".
        PixelService service = Robolectric.buildService(PixelService.class, started).create().startCommand(0, 1).get();
        assertEquals(R.drawable.penguin_walk_left, service.walkLeftRes);
        assertEquals(R.drawable.penguin_sit, service.idleRes);
    }

    @Test
    public void stopAsksFirstAndCancelKeepsThePet() {
        MainActivity activity = open();
        activity.findViewById(R.id.stopButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(confirm.isShowing());
        // Cancel must leave the service running, so no stop is recorded.
        assertNull(app.getNextStoppedService());

        activity.findViewById(R.id.stopButton).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Only the confirm button stops PixelService.
        assertEquals(PixelService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheHelpText() {
        MainActivity activity = open();
        activity.findViewById(R.id.helpButton).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        // The help dialog shows the help_text string resource as its message.
        assertEquals(activity.getString(R.string.help_text), shadowOf(help).getMessage().toString());
        Button gotIt = help.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.gotit), gotIt.getText().toString());
        click(help, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(help.isShowing());
    }

    @Test
    public void foodDialogShowsStoredCountsAndTracksTheChosenFood() throws Exception {
        // Bones is not seeded and therefore reads 0.
        prefs().edit().putInt("Apples", 2).putInt("Fish", 4).apply();
        MainActivity activity = open();
        activity.findViewById(R.id.foodButton).performClick();
        Dialog food = activity.foodDialog;
        assertTrue(food.isShowing());
        assertEquals("2", ((RadioButton) food.findViewById(R.id.radioApples)).getText().toString());
        assertEquals("4", ((RadioButton) food.findViewById(R.id.radioFish)).getText().toString());

        food.findViewById(R.id.radioFish).performClick();
        assertEquals(R.id.radioFish, activity.selectedRadioId);
        // Checking fish unchecks apples, so only one food is chosen at a time, and selectedRadioId
        // follows the click.
        assertFalse(((RadioButton) food.findViewById(R.id.radioApples)).isChecked());
        food.findViewById(R.id.cancelButton).performClick();
        assertFalse(food.isShowing());
    }

    /** Keeps a copy of each started intent, as Android hands the service; Robolectric keeps the intent itself. */
    public static class StartRecordingActivity extends MainActivity {
        Intent started;

        @Override
        public ComponentName startService(Intent service) {
            started = new Intent(service);
            return super.startService(service);
        }
    }

    @Test
    public void feedingTakesOneFoodAndThePetEatsIt() throws Exception {
        // One apple and a food level of 1 give a single feeding.
        prefs().edit().putInt("Apples", 1).putFloat("currentFoodLevel", 1f).apply();
        StartRecordingActivity activity = Robolectric.buildActivity(StartRecordingActivity.class).setup().get();
        activity.findViewById(R.id.foodButton).performClick();
        Button feed = activity.foodDialog.findViewById(R.id.feedButton);
        // Nothing is selected in the radio group, so the default food, apples, is fed.
        feed.performClick();

        assertEquals(0, prefs().getInt("Apples", -1));
        assertEquals("0", ((RadioButton) activity.foodDialog.findViewById(R.id.radioApples)).getText().toString());
        // The shared serviceIntent carries no feed extra after the click, while the copy taken
        // inside startService had feed=1, so the extra only lived for that start.
        assertFalse(activity.serviceIntent.hasExtra("feed"));
        Intent started = activity.started;
        assertEquals(1, started.getIntExtra("feed", 0));

        PixelService service = Robolectric.buildService(PixelService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.feeding);
        // The feed button goes off while the service reports feeding.
        assertFalse(feed.isEnabled());
        int overlays = overlays(service).size();
        // Forty simulated seconds let the feeding run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));

        assertFalse(service.feeding);
        // One overlay view fewer once feeding ends.
        assertEquals(overlays - 1, overlays(service).size());
        assertEquals(1, prefs().getInt("fedCount", 0));
        // One fed apple raises the level from 1 to 1.25.
        assertEquals(1.25f, prefs().getFloat("currentFoodLevel", 0), 0);
        assertTrue(feed.isEnabled());
        // The screen's rating bar follows the stored level without reopening the activity.
        assertEquals(1.25f, ((RatingBar) activity.findViewById(R.id.foodLevel)).getRating(), 0);

        // With none of that food left: a toast, and no start.
        activity.started = null;
        // Apples are now at 0, so this click must not start the service.
        feed.performClick();
        assertEquals("Not enough food", ShadowToast.getTextOfLatestToast());
        assertNull(activity.started);
    }

    @Test
    public void screenMirrorsWhatTheServiceWrites() {
        MainActivity activity = open();
        PixelService service = Robolectric.buildService(PixelService.class).create().get();
        // Created without a start command, the service already has its preferences; values written
        // there reach the open screen through its change listener.
        service.prefs.edit().putBoolean("feeding", true).putLong("timeTogether", 42).apply();

        assertFalse(activity.foodDialog.findViewById(R.id.feedButton).isEnabled());
        assertEquals("42", ((TextView) activity.findViewById(R.id.textView9)).getText().toString());
    }

    @Test
    public void watchingAnAdGivesFiveOfTheChosenFoodAndLoadsTheNext() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.foodButton).performClick();
        activity.foodDialog.findViewById(R.id.radioBones).performClick();
        RewardedAd first = activity.rewardedAd;
        activity.foodDialog.findViewById(R.id.adButton).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch an Ad for 5 Bones?", shadowOf(offer).getMessage().toString());
        click(offer, DialogInterface.BUTTON_POSITIVE);

        assertEquals(5, prefs().getInt("Bones", 0));
        assertEquals("5", ((RadioButton) activity.foodDialog.findViewById(R.id.radioBones)).getText().toString());
        assertNotNull(activity.rewardedAd);
        assertNotSame(first, activity.rewardedAd);

        // No ad loaded: a toast and a new load.
        activity.rewardedAd = null;
        // With the ad field emptied, the ad button shows a toast and starts a new load that fills
        // the field again.
        activity.foodDialog.findViewById(R.id.adButton).performClick();
        assertEquals("No Ads to show. Try again", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.rewardedAd);
    }

    @Test
    public void dailyRewardIsClaimedOnceADay() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.dailyButton).performClick();
        Dialog daily = ShadowDialog.getLatestDialog();
        daily.findViewById(R.id.radioFish).performClick();
        Button claim = daily.findViewById(R.id.claimButton);
        // Claiming with fish chosen grants five fish.
        claim.performClick();

        assertEquals(5, prefs().getInt("Fish", 0));
        assertFalse(claim.isEnabled());
        assertEquals(LocalDate.now().toString(), prefs().getString("LAST_CLAIM_DATE", null));

        // Reopened on the same day, the dialog's claim button starts disabled because the stored
        // date equals today.
        activity.findViewById(R.id.dailyButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.claimButton).isEnabled());
    }
}
