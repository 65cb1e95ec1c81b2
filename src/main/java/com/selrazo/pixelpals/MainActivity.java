/*
 * Main screen of the app. onCreate opens encrypted preferences, reads the stored food level and
 * time together into the views, and builds a food dialog that is kept and reused. The dialog's
 * radio buttons show the per-food counts stored under each food's name. The buttons start
 * PixelService (only with overlay permission), confirm before stopping it, open the pet chooser
 * for a result, and open a daily reward dialog. A preference change listener keeps the screen in
 * step with values written into the same store from elsewhere. The static isRunning flag is true
 * from onCreate until onDestroy.
 */
package com.selrazo.pixelpals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import crypto.KeyEncryption;
import crypto.MasterKeyStore;
import crypto.SecurePreferences;
import crypto.ValueEncryption;

import io.github.mrherintsoahasina.flextools.FlexRadioGroup;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.LocalDate;

import per.wsj.library.AndRatingBar;

import ui.CancelDialogListener;
import ui.DailyRewardListener;
import ui.DialogClickListener;
import ui.DismissDialogListener;
import ui.ExitListener;
import ui.FeedListener;
import ui.OverlayPermissionListener;
import ui.PetRefreshListener;
import ui.PetSelectResultListener;
import ui.PreferenceChangeListener;
import ui.RadioGroupListener;
import ui.ShowAdDialogListener;
import ui.ShowDialogListener;
import ui.StopServiceListener;

/**
 * Main screen: starts, stops and feeds the pet, chooses it, and keeps the food inventory, which
 * grows by a daily reward or a rewarded ad. Shares its preferences with PixelService.
 */
public class MainActivity extends Activity {
    /**
     * Request code for the pet chooser. onActivityResult uses it to tell the chooser's result
     * apart from request code 0, which is the code of the overlay settings screen.
     */
    public static final int PET_REQUEST = 1;
    /**
     * Kept in the same order as foodNames, so index i of both arrays is the same food;
     * radioIdToFoodIndex and updateFoodCounts depend on that pairing.
     */
    public static final int[] FOOD_RADIO_IDS = {R.id.radioApples, R.id.radioBones, R.id.radioFish};

    /**
     * Static, so it is visible without an instance. It is set at the start of onCreate and cleared
     * in onDestroy.
     */
    public static boolean isRunning = false;

    /**
     * Null until onCreate runs; every method below that reads or stores state needs it.
     */
    public SecurePreferences prefs;
    public Dialog foodDialog;
    public final String[] foodNames = {"Apples", "Bones", "Fish"};
    /**
     * One count per entry of foodNames, loaded from and saved to prefs under that food's name.
     */
    public final int[] foodLevels = new int[foodNames.length];
    /**
     * Starts on apples, so feeding without touching the radio group uses apples.
     */
    public int selectedRadioId = R.id.radioApples;
    /**
     * One explicit intent for PixelService, reused for every start.
     */
    public Intent serviceIntent;
    public final int appleDrawable = R.drawable.apple;
    public final int appleHalfDrawable = R.drawable.apple_half;
    /**
     * Null while no loaded ad is held; AdLoadHandler fills it once a load succeeds.
     */
    public RewardedAd rewardedAd;
    public boolean feeding;
    public long timeTogether;
    public float foodLevel;
    /**
     * Pet 1 until the chooser returns; onActivityResult stores the current value under "petID".
     */
    public int petId = 1;
    // The platform holds registered listeners weakly, so the screen keeps this one.
    public PreferenceChangeListener preferenceListener;

    /** An id that is no food's radio button counts as the first food. */
    public static int radioIdToFoodIndex(int radioId) {
        // Linear scan over the three ids: for example R.id.radioFish returns 2, and any other id
        // falls through to 0.
        for (int i = 0; i < FOOD_RADIO_IDS.length; i++) {
            if (FOOD_RADIO_IDS[i] == radioId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
        setContentView(R.layout.activity_main);
        try {
            // Keys are encrypted with AES-SIV and values with AES-GCM under a master key from the
            // key store. Without this store the screen has nothing to read, so any failure is
            // rethrown unchecked and creation stops.
            prefs = SecurePreferences.create(this, KeyEncryption.AES256_SIV,
                    ValueEncryption.AES256_GCM, MasterKeyStore.getOrCreate(MasterKeyStore.DEFAULT_SPEC));
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        serviceIntent = new Intent(this, PixelService.class);

        // Both values default to 0 when nothing has been stored yet.
        foodLevel = prefs.getFloat("currentFoodLevel", 0);
        timeTogether = prefs.getLong("timeTogether", 0);
        ((AndRatingBar) findViewById(R.id.foodLevel)).setRating(foodLevel);
        ((TextView) findViewById(R.id.textView9)).setText(String.valueOf(timeTogether));

        // The dialog is built and its content set before loadFoodLevels runs, because
        // loadFoodLevels writes the counts into the dialog's radio buttons.
        foodDialog = new Dialog(this);
        foodDialog.setContentView(R.layout.dialog_food);
        ((FlexRadioGroup) foodDialog.findViewById(R.id.flexRadioGroup)).setOnCheckedChangeListener(new RadioGroupListener(this));
        Button feedButton = foodDialog.findViewById(R.id.feedButton);
        feedButton.setOnClickListener(new FeedListener(this));
        foodDialog.findViewById(R.id.adButton).setOnClickListener(new ShowAdDialogListener(this));
        foodDialog.findViewById(R.id.cancelButton).setOnClickListener(new CancelDialogListener(this));
        loadFoodLevels();

        findViewById(R.id.startButton).setOnClickListener(v -> startPet());
        // Stopping goes through a confirmation: only the positive button reaches
        // StopServiceListener, while Cancel just closes the prompt.
        findViewById(R.id.stopButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Stop your Pixel Pal?")
                .setPositiveButton("Stop", new StopServiceListener(this))
                .setNegativeButton("Cancel", new DismissDialogListener())
                .show());
        // The chooser's answer comes back through onActivityResult with PET_REQUEST.
        findViewById(R.id.petButton).setOnClickListener(
                v -> startActivityForResult(new Intent(this, LaunchActivity.class), PET_REQUEST));
        findViewById(R.id.foodButton).setOnClickListener(new ShowDialogListener(this));
        findViewById(R.id.dailyButton).setOnClickListener(v -> openDailyRewards());
        findViewById(R.id.helpButton).setOnClickListener(new DialogClickListener(0, this));

        // The listener is given the dialog's feed button so it can switch the button on and off as
        // stored values change.
        preferenceListener = new PreferenceChangeListener(this, feedButton);
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);

        MobileAds.initialize(this, new PetRefreshListener(this));

        // The permission is checked once at start-up; startPet checks it again before each start.
        if (!Settings.canDrawOverlays(this)) {
            askOverlayPermission();
        }
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    /** The pet needs the overlay: without it the permission dialog is shown instead. */
    public void startPet() {
        // The service only starts while overlays are allowed; otherwise the same prompt as at
        // start-up appears.
        if (Settings.canDrawOverlays(this)) {
            startService(serviceIntent);
        } else {
            askOverlayPermission();
        }
    }

    public void askOverlayPermission() {
        // Not cancelable, so the prompt can only be left through one of its two buttons: open
        // settings or exit.
        new AlertDialog.Builder(this)
                .setMessage("Pixel Pals needs permission to draw over other apps.")
                .setPositiveButton("Open settings", new OverlayPermissionListener(this))
                .setNegativeButton("Exit", new ExitListener(this))
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PET_REQUEST) {
            // The listener reads the chooser's result into petId. The line after it stores petId
            // whatever the result code, so a chooser closed without a choice stores the previous
            // pet.
            new PetSelectResultListener(this).onActivityResult(new ActivityResult(resultCode, data));
            // The service reads the pet on its next start.
            prefs.edit().putInt("petID", petId).apply();
        } else if (requestCode == 0 && !Settings.canDrawOverlays(this)) {
            // Back from the settings screen (request code 0) still without permission, the prompt
            // is shown again.
            askOverlayPermission();
        }
    }

    public void openDailyRewards() {
        // A new dialog is built on each open, so the claim button's state is worked out afresh
        // every time.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_daily);
        Button claimButton = dialog.findViewById(R.id.claimButton);
        // ISO yyyy-MM-dd form of the current local date. A stored null (never claimed) or a
        // different day leaves the claim button enabled; the same day disables it.
        String today = LocalDate.now().toString();
        claimButton.setEnabled(!today.equals(prefs.getString("LAST_CLAIM_DATE", null)));
        // The listener receives today's string so it can record exactly the value compared above.
        claimButton.setOnClickListener(new DailyRewardListener(this, dialog, claimButton, today));
        dialog.show();
    }

    public void loadFoodLevels() {
        for (int i = 0; i < foodLevels.length; i++) {
            // A food never stored counts as 0.
            foodLevels[i] = prefs.getInt(foodNames[i], 0);
        }
        updateFoodCounts();
    }

    public void saveFoodLevels() {
        // All three counts go into one editor and are applied together.
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < foodLevels.length; i++) {
            editor.putInt(foodNames[i], foodLevels[i]);
        }
        editor.apply();
    }

    public void updateFoodCounts() {
        for (int i = 0; i < foodLevels.length; i++) {
            ((RadioButton) foodDialog.findViewById(FOOD_RADIO_IDS[i])).setText(String.valueOf(foodLevels[i]));
        }
    }

    public void loadRewardedAd() {
        RewardedAd.load(this, new AdLoadHandler(this));
    }

    /** Receives the loaded rewarded ad; MainActivityCallback drops it when it closes. */
    public static final class AdLoadHandler implements RewardedAd.LoadCallback {
        public final MainActivity mainActivity;

        public AdLoadHandler(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            // The content callback is attached before the ad is published in the field, so the ad
            // is never reachable without it.
            ad.setFullScreenContentCallback(new MainActivityCallback(this));
            mainActivity.rewardedAd = ad;
        }
    }
}
