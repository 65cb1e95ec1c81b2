/*
 * When a rewarded ad is loaded, asks the user to confirm watching it for five of the selected
 * food. The confirm button is wired to WatchAdListener with that food index. Otherwise it shows a
 * toast and requests a new ad.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.selrazo.pixelpals.MainActivity;

public final class ShowAdDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowAdDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardedAd != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // The index is fixed when the dialog is built, so changing the selection while the
            // dialog is open does not change the reward.
            int foodIndex = MainActivity.radioIdToFoodIndex(activity.selectedRadioId);
            builder.setMessage("Watch an Ad for 5 "+ activity.foodNames[foodIndex] +"?");
            builder.setPositiveButton("Watch Ad", new WatchAdListener(activity, foodIndex));
            builder.setNegativeButton("Cancel", new DismissDialogListener());
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Toast.makeText(activity, "No Ads to show. Try again", Toast.LENGTH_SHORT).show();
            // Reset the ads
            activity.loadRewardedAd();
        }
    }
}
