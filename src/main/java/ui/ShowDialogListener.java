/*
 * Opens the food dialog after reloading the food levels.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selrazo.pixelpals.MainActivity;

public final class ShowDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFoodLevels();
        activity.foodDialog.show();
        // The window is sized after show: full screen width, height wrapping its content, with a
        // transparent background.
        Window w = activity.foodDialog.getWindow();
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
