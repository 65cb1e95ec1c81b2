/*
 * Click handler that selects pet 4 on the launch activity; it differs from its sibling listeners
 * only in that number.
 */
package ui;

import android.view.View;

import com.selrazo.pixelpals.LaunchActivity;

public final class LaunchModeFourListener implements View.OnClickListener {
    public final LaunchActivity activity;

    public LaunchModeFourListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPet(4);
    }
}
