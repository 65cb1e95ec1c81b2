/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
