/*
 * Click handler that selects pet 1 on the launch activity; it differs from its sibling listeners
 * only in that number.
 */
package ui;

import android.view.View;

import com.selrazo.pixelpals.LaunchActivity;

public final class LaunchModeOneListener implements View.OnClickListener {
    public final LaunchActivity activity;

    public LaunchModeOneListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPet(1);
    }
}
