/*
 * Dialog button handler that dismisses its dialog; it serves as the help alert's negative button
 * in DialogClickListener.
 */
package ui;

import android.content.DialogInterface;

public final class DismissRewardDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
