/*
 * Activity-result callback that stores the chosen pet id on MainActivity when the launched screen
 * returns RESULT_OK with data. A missing petID extra yields 1, while a cancelled result or null
 * data leaves petId unchanged.
 */
package ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrazo.pixelpals.MainActivity;

public final class PetSelectResultListener implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public PetSelectResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                activity.petId = data.getIntExtra("petID", 1);
            }
        }
    }
}
