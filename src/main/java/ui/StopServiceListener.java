/*
 * Dialog button handler that stops the service started through the activity's serviceIntent; if
 * that service is not running, the call has no effect.
 */
package ui;

import android.content.DialogInterface;

import com.selrazo.pixelpals.MainActivity;

public final class StopServiceListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StopServiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.stopService(activity.serviceIntent);
    }
}
