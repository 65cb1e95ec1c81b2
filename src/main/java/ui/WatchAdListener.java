/*
 * Confirm-button handler that shows the loaded rewarded ad. FoodPurchaseCallback credits five of
 * the chosen food once the reward is earned.
 */
package ui;

import android.content.DialogInterface;

import com.selrazo.pixelpals.MainActivity;

public final class WatchAdListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int foodIndex;

    public WatchAdListener(MainActivity activity, int foodIndex) {
        this.activity = activity;
        this.foodIndex = foodIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // rewardedAd is read when the button is clicked, not when the dialog was built.
        activity.rewardedAd.show(activity, new FoodPurchaseCallback(activity, foodIndex));
    }
}
