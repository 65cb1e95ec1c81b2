/*
 * Click handler for the daily reward dialog. It adds five units to the food type chosen in the
 * dialog's radio group, saves the levels and disables the claim button. It then stores claimDate
 * under LAST_CLAIM_DATE in the activity's preferences.
 */
package ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.selrazo.pixelpals.MainActivity;
import com.selrazo.pixelpals.R;

import io.github.mrherintsoahasina.flextools.FlexRadioGroup;

public final class DailyRewardListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final Button claimButton;
    public final String claimDate;

    public DailyRewardListener(MainActivity activity, Dialog dialog, Button claimButton, String claimDate) {
        this.activity = activity;
        this.dialog = dialog;
        this.claimButton = claimButton;
        this.claimDate = claimDate;
    }

    @Override
    public void onClick(View v) {
        FlexRadioGroup radioGroup = dialog.findViewById(R.id.flexRadioGroup2);
        int selectedRadioId = radioGroup.getCheckedRadioButtonId();
        // The checked radio id is mapped to an index into foodLevels and foodNames.
        int foodIndex = MainActivity.radioIdToFoodIndex(selectedRadioId);

        Log.e("MainActivity", "openDailyRewards: food index: " + foodIndex);

        activity.foodLevels[foodIndex] += 5;
        activity.saveFoodLevels();

        // Can't claim again today
        claimButton.setEnabled(false);

        // Save the claim date to prevent claiming again on the same day
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("LAST_CLAIM_DATE", claimDate);
        // apply writes to disk asynchronously, but the in-memory value updates at once, so a read
        // made right afterwards already sees the new date.
        editor.apply();
    }
}
