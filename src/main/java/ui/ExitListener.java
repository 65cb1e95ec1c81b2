/*
 * Dialog button handler that finishes the owning MainActivity, whichever button index is passed;
 * it ignores the dialog argument.
 */
package ui;

import android.content.DialogInterface;

import com.selrazo.pixelpals.MainActivity;

public final class ExitListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
