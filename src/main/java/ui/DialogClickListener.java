/*
 * One click handler serving two roles, chosen by type. Type 0 treats target as a MainActivity and
 * shows a help alert with a single dismiss button. Any other value treats target as a
 * ClearTextHandler and empties its text field. The target must match the type, or the cast throws
 * ClassCastException.
 */
package ui;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;

import com.selrazo.pixelpals.MainActivity;
import com.selrazo.pixelpals.R;

import textinput.ClearTextHandler;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getResources().getString(R.string.help_text));
                builder.setNegativeButton(activity.getResources().getString(R.string.gotit), new DismissRewardDialogListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                break;

            default:
                ClearTextHandler handler = (ClearTextHandler) target;

                // With no edit text attached, nothing is cleared and refreshState is not called.
                if (handler.editText != null) {
                    Editable ed = handler.editText.getText();
                    if (ed != null) {
                        ed.clear();
                    }

                    // Runs after the clear, so the handler observes the emptied text.
                    handler.refreshState();
                }
                break;

        }
    }
}
