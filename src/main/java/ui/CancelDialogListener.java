/*
 * Click handler that cancels the activity's food dialog; unlike dismiss, cancel also fires the
 * dialog's cancel listener if one is set.
 */
package ui;

import android.view.View;

import com.selrazo.pixelpals.MainActivity;

public final class CancelDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.foodDialog.cancel();
    }
}
