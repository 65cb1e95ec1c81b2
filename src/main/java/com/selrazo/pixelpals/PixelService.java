/*
 * Keeps a pet sprite walking along the bottom edge of the screen in an overlay owned by a
 * foreground service. onCreate opens encrypted preferences, restores the pet's stats and sprite
 * ids, adds a non-touchable GIF view through the WindowManager and starts wander(). wander() and
 * the busyState observer form a loop: each turn sets busy to true, and its animation end or rest
 * timer sets it to false, which starts the next turn unless feeding is set. A start intent with
 * feed=1 sets feeding, drops a food image at a random x and walks the pet to it; other starts can
 * reload the sprites for a stored pet id. Food decays with accumulated turn time, and the service
 * stops itself once the pet is hungry and the app screen is not running.
 */
package com.selrazo.pixelpals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import ui.ShowFoodImageRunnable;

import compat.ContextHelper;
import crypto.KeyEncryption;
import crypto.MasterKeyStore;
import crypto.SecurePreferences;
import crypto.ValueEncryption;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import notification.NotificationBuilder;

import pl.droidsonroids.gif.GifImageView;

public class PixelService extends Service {

    /**
     * Restored from the "fedCount" preference; within this class it is only read.
     */
    public int fedCount;
    /**
     * Real display width in pixels; wander() and feeding draw random x targets from 0 to one less
     * than this, and both overlays are screenWidth / 15 tall.
     */
    public int screenWidth;
    /**
     * Saved as "currentFoodLevel"; it falls by 0.25 for every 900000 ms of turn time and has no
     * lower bound.
     */
    public float foodLevel = 0;
    /**
     * While true, the busyState observer starts no new wander turn.
     */
    public boolean feeding = false;

    public GifImageView petView;

    public WindowManager windowManager;


    public SecurePreferences prefs;

    /**
     * The four sprite ids stay 0 until loadPetSprites matches a petId from 1 to 4.
     */
    public int walkLeftRes = 0;
    public int walkRightRes = 0;
    public int lyingRes = 0;
    public int idleRes = 0;
    public int petId;

    /**
     * ObservableBoolean notifies only when the value changes, so each switch from true to false
     * starts exactly one observer check.
     */
    public final ObservableBoolean busyState = new ObservableBoolean();
    /**
     * Sums the absolute walk duration drawn for each turn, rest turns included, until it passes
     * 900000 and resets.
     */
    public long msSinceDecay = 0;
    public long timeTogether = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    /**
     * The foreground notification is posted before the preferences are opened, so it is already up
     * if the key step fails and the service stops.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        Log.e("com.selrazo.pixelpals", "onCreate: ");
        startMyOwnForeground();
        try {
            // Either step can throw GeneralSecurityException or IOException, which the catch below
            // handles.
            String key = MasterKeyStore.getOrCreate(MasterKeyStore.DEFAULT_SPEC);
            prefs = SecurePreferences.create(this, KeyEncryption.AES256_SIV, ValueEncryption.AES256_GCM, key);

        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
            // Without its preferences the service can't load or feed the pet, so it stops.
            stopSelf();
            return;
        }
        // The defaults are 0 food and pet 1; with 0 food the first turn stops the service unless
        // MainActivity is running.
        fedCount = prefs.getInt("fedCount", 0);
        foodLevel = prefs.getFloat("currentFoodLevel", 0);
        timeTogether = prefs.getLong("timeTogether", 0);
        petId = prefs.getInt("petID", 1);
        loadPetSprites();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // getRealSize reports the full display, system bars included, in the current orientation.
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        screenWidth = size.x;

        // Full-width strip whose height is screenWidth / 15, e.g. 1080 / 15 = 72 px;
        // TYPE_APPLICATION_OVERLAY is needed from API 26, and the not-touchable and not-focusable
        // flags let touches reach the apps beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                screenWidth / 15,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSPARENT
        );
        params.gravity = Gravity.BOTTOM;

        petView = new GifImageView(this);
        // FIT_START draws the sprite at the view's left edge, so translationX places the sprite's
        // left edge at the target x.
        petView.setScaleType(ImageView.ScaleType.FIT_START);

        windowManager.addView(petView, params);

        // The first turn starts before the observer is added; its later set(false) is what reaches
        // the observer and keeps the loop going.
        wander();
        // start the next move whenever the pet is no longer busy
        final Observable.OnPropertyChangedCallback busyObserver = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                if (!busyState.get() && !feeding) {
                    wander();
                }
            }
        };
        busyState.addOnPropertyChangedCallback(busyObserver);
    }

    /**
     * Picks one random move or rest. set(true) marks the pet busy now, and set(false) clears it
     * when the animation ends or the rest expires, which lets the observer start the next turn.
     */
    public final void wander() {

        Random random = new Random();

        // Three coin flips give a walk with probability 3/4 (walk, or run turned into a walk) and
        // a rest with 1/4.
        boolean lying = random.nextBoolean();
        boolean walk = random.nextBoolean();
        boolean run = random.nextBoolean();
        // The observer runs on this change but sees busy as true and returns, so wander() does not
        // recurse.
        busyState.set(true);


        float currX = this.petView.getX();
        int nextX = ThreadLocalRandom.current().nextInt(0, screenWidth);

        // 70 ms per pixel travelled
        long distance = 70L * (long) (currX - nextX);

        // A distance of zero counts as right and animates for 0 ms.
        boolean goLeft = distance > 0;

        // check hunger
        if (foodLevel < 0.25 && !MainActivity.isRunning && !feeding) {
            // This fires only when food is below 0.25, the app screen is not running and no feed
            // is in progress. No further turn is scheduled, so nothing runs after destroy.
            Log.e("com.selrazo.pixelpals", "Suicide function called");
            // stopForeground(false) drops foreground status but leaves the notification showing;
            // stopSelf then leads to onDestroy, which removes the overlay, and busyState stays
            // true.
            stopForeground(false);
            stopSelf();
            return;
        }

        // add distance to used time
        msSinceDecay += Math.abs(distance);
        timeTogether += Math.abs(distance);

        // check if food decay is needed
        if (msSinceDecay > 900000) {
            msSinceDecay = 0;
            prefs.edit()
                    .putFloat("currentFoodLevel", foodLevel -= 0.25f)
                    .putLong("timeTogether", timeTogether)
                    .apply();
        }

        // check walk or not
        int resId = walkLeftRes;
        if (walk) {
            if (!goLeft) resId = walkRightRes;
        } else {
            if (run) {
                if (!goLeft) resId = walkRightRes;
                walk = true;
                run = false;
            } else {
                // lying or sitting ?
                resId = lying ? idleRes : lyingRes;

            }
        }

        // set next animation
        this.petView.setImageResource(resId);
        // The listener's set(false) at the animation's end hands control back to the observer for
        // the next turn.
        if (walk) {
            this.petView.animate()
                    .translationX(nextX)
                    .setDuration(Math.abs(distance))
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            busyState.set(false);
                        }
                    });

        } else if (run) {
            this.petView.animate()
                    .translationX(nextX)
                    .setDuration(Math.abs(distance / 2))
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            busyState.set(false);
                        }
                    });

        } else {
            // rest in place for a while
            new Handler().postDelayed(() -> busyState.set(false), 6000);

        }


    }

    /**
     * The default return from super keeps the service sticky, so the system may call this again
     * with a null intent.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is null when the system restarts the sticky service, and prefs is null when
        // onCreate could not open them; then only the default return runs.
        if (intent != null && prefs != null) {
            // Any feed value other than 1 goes to the pet-change branch.
            int feed = intent.getIntExtra("feed", 0);


            if (feed == 1) {
                // This blocks the wander loop, and only the feed sequence started below goes on to
                // move the pet.
                feeding = true;
                // The "feeding" flag is applied now, and the same editor goes to
                // ShowFoodImageRunnable for later use.
                SharedPreferences.Editor feedEditor = prefs.edit().putBoolean("feeding", true);
                feedEditor.apply();

                // Without the extras the food is the apple and its half-eaten sprite.
                int foodRes = intent.getIntExtra("food", R.drawable.apple);
                int halfRes = intent.getIntExtra("foodHalf", R.drawable.apple_half);


                int nextX = ThreadLocalRandom.current().nextInt(0, screenWidth);
                // The scale is the same as in wander(), but the subtraction is done in float
                // before truncating: (500 - 200) * 70 = 21000 ms.
                long distance = (long) ((petView.getX() - nextX) * 70.0F);

                boolean goLeft = distance > 0;


                ImageView foodView = new ImageView(this);

                // The food gets its own overlay window with the same size, type and flags as the
                // pet.
                WindowManager.LayoutParams foodParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        screenWidth / 15,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSPARENT);
                foodParams.gravity = Gravity.BOTTOM;

                windowManager.addView(foodView, foodParams);

                foodView.setImageResource(foodRes);
                foodView.setScaleType(ImageView.ScaleType.FIT_START);
                // On the full-width view, setX with FIT_START puts the food's left edge at nextX.
                foodView.setX(nextX);

                petView.setImageResource(goLeft ? walkLeftRes : walkRightRes);
                petView.clearAnimation();
                // stop one sprite width before the food
                this.petView.animate()
                        .translationX(nextX + ((goLeft ? screenWidth : -screenWidth) / 15.0F))
                        .setDuration(Math.abs(distance))
                        .setInterpolator(new LinearInterpolator())
                        .setListener(new FeedAnimationListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                final Handler handler = new Handler();
                                petView.setImageResource(idleRes);
                                // After a 1000 ms sit, the runnable takes over the meal with this
                                // listener, the food view, the half sprite, the handler and the
                                // editor.
                                handler.postDelayed(new ShowFoodImageRunnable(this, foodView, halfRes, handler, feedEditor), 1000);
                            }
                        });
            } else {
                // Any non-feed start without "changePet" also reloads, since the default is 1; the
                // new sprites show from the next turn's setImageResource.
                if (intent.getIntExtra("changePet", 1) == 1) {
                    petId = prefs.getInt("petID", 1);
                    loadPetSprites();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.selrazo.pixelpals";
        String channelName = "Pixel Pals Overlay";
        Log.e("com.selrazo.pixelpals", "startMyOwnForeground: ");
        // Notification channels exist only from API 26; creating one that already exists changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(chan);
            }
        }


        // Tapping the notification opens MainActivity, and FLAG_IMMUTABLE keeps that intent fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.contentTitle = NotificationBuilder.prepareText("Your Pixel Pal is active");
        notificationBuilder.contentText = NotificationBuilder.prepareText("Tap to open app and feed your pal");
        notificationBuilder.notification.icon = R.drawable.paws;
        notificationBuilder.color = ContextHelper.ColorLookup.getColor(this, R.color.white);
        notificationBuilder.contentIntent = pendingIntent;

        // Id 1 is non-zero, which startForeground needs.
        startForeground(1, notificationBuilder.build());


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // There is no pet overlay when onCreate stopped without its preferences.
        if (petView == null) return;
        petView.clearAnimation();
        windowManager.removeView(petView);
        Log.e("com.selrazo.pixelpals", "onDestroy: ");
    }


    /** Listener of the feed walk; the meal's runnables reach the service through outer. */
    public class FeedAnimationListener extends AnimatorListenerAdapter {
        public final PixelService outer = PixelService.this;
    }

    /**
     * Sets the four sprite ids from petId; an id outside 1 to 4 leaves them as they were, which is
     * 0 on the first call.
     */
    public final void loadPetSprites() {

        switch (petId) {
            case 1:
                walkLeftRes = R.drawable.cat_walking_left;
                walkRightRes = R.drawable.cat_walking_right;
                lyingRes = R.drawable.cat_lying;
                idleRes = R.drawable.cat_sitting;
                break;
            case 2:
                walkLeftRes = R.drawable.shiba_walk;
                walkRightRes = R.drawable.shiba_walk_right;
                lyingRes = R.drawable.shiba_lying;
                idleRes = R.drawable.shiba_sitting;
                break;
            case 3:
                walkLeftRes = R.drawable.penguin_walk_left;
                walkRightRes = R.drawable.penguin_walk_right;
                lyingRes = R.drawable.penguin_idle;
                idleRes = R.drawable.penguin_sit;
                break;
            case 4:
                walkLeftRes = R.drawable.fox_walk_l;
                walkRightRes = R.drawable.fox_walk_r;
                lyingRes = R.drawable.fox_lying;
                idleRes = R.drawable.fox_idle;
                break;
        }
    }

}
