/*
 * Reward callback bound to one food index. When the reward is earned, it shows a toast, adds five
 * of that food, saves the levels and refreshes the displayed counts.
 */
package ui;

import android.widget.Toast;

import com.selrazo.pixelpals.MainActivity;

import reward.RewardListener;

public final class FoodPurchaseCallback implements RewardListener {
    public final MainActivity activity;
    public final int foodIndex;

    public FoodPurchaseCallback(MainActivity activity, int foodIndex) {
        this.activity = activity;
        this.foodIndex = foodIndex;
    }

    @Override
    public void onRewardEarned() {
        // Award earned food item
        Toast.makeText(activity, "Food added to inventory!", Toast.LENGTH_SHORT).show();

        activity.foodLevels[foodIndex] += 5;
        activity.saveFoodLevels();
        // Needed because foodLevels was changed directly and the shown counts do not follow it on
        // their own.
        activity.updateFoodCounts();
    }
}
