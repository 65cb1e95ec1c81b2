/*
 * Dialog button handler that opens the system screen for granting this app permission to draw over
 * other apps. The screen is addressed by a package: URI built from the app's own package name.
 * Request code 0 identifies the result when it comes back to the activity.
 */
package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selrazo.pixelpals.MainActivity;

public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OverlayPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(
                new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())
                ),
                0);
    }
}
