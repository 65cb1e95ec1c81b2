/*
 * Mirrors three preference keys into MainActivity fields and views whenever they change. A change
 * to feeding toggles the feed button, timeTogether updates a text view, and currentFoodLevel sets
 * the rating bar. Any other key is ignored.
 */
package ui;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.selrazo.pixelpals.MainActivity;
import com.selrazo.pixelpals.R;

import per.wsj.library.AndRatingBar;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainActivity activity;
    public final Button feedingButton;

    public PreferenceChangeListener(MainActivity activity, Button feedingButton) {
        this.activity = activity;
        this.feedingButton = feedingButton;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "feeding":
                // Read back from the preferences rather than tracked locally, so the activity
                // follows values written by any writer of these preferences.
                activity.feeding = sharedPreferences.getBoolean("feeding", false);
                // No more clicking feed when feeding
                feedingButton.setEnabled(!activity.feeding);
                break;

            case "timeTogether":
                // The defaults cover an absent key: not feeding, zero time together and a food
                // level of zero.
                activity.timeTogether = sharedPreferences.getLong("timeTogether", 0);
                ((TextView) activity.findViewById(R.id.textView9)).setText(String.valueOf(activity.timeTogether));
                break;

            case "currentFoodLevel":
                // Display the current food level
                activity.foodLevel = sharedPreferences.getFloat("currentFoodLevel", 0);
                ((AndRatingBar) activity.findViewById(R.id.foodLevel)).setRating(activity.foodLevel);
                break;
        }
    }
}
