/*
 * Feeds the pet from the currently selected food type. When stock remains, it decrements the
 * count, updates the radio label and saved levels, then starts the service with feed extras.
 * Otherwise it shows a toast.
 */
package ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.selrazo.pixelpals.MainActivity;

public final class FeedListener implements View.OnClickListener {
    public final MainActivity activity;

    public FeedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int foodIndex = MainActivity.radioIdToFoodIndex(activity.selectedRadioId);
        // If there is food
        if (activity.foodLevels[foodIndex] > 0) {
            // These extras sit on the shared serviceIntent only for this one start. They are
            // removed right after startService, so later starts through the same intent carry no
            // feed request.
            activity.serviceIntent.putExtra("feed", 1);

            activity.serviceIntent.putExtra("food", activity.appleDrawable);
            activity.serviceIntent.putExtra("foodHalf", activity.appleHalfDrawable);
            // Update the item label
            ((RadioButton) activity.foodDialog.findViewById(activity.selectedRadioId)).setText(
                    String.valueOf(--activity.foodLevels[foodIndex])
            );

            // Runs after the pre-decrement above, so the saved level and the label both exclude
            // this feeding; for example, 3 in stock becomes 2.
            activity.saveFoodLevels();

            activity.startService(activity.serviceIntent);
            activity.serviceIntent.removeExtra("feed");
            activity.serviceIntent.removeExtra("food");
            activity.serviceIntent.removeExtra("foodHalf");
        } else {
            Toast.makeText(activity, "Not enough food", Toast.LENGTH_SHORT).show();
        }
    }
}
