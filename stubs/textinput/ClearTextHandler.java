package textinput;

import android.view.View;
import android.widget.EditText;

import ui.DialogClickListener;

/** Stand-in for the UI library's clear-text icon of a text field: the icon shows only while the field has text. */
public final class ClearTextHandler {
    public final EditText editText;
    public final View icon;

    public ClearTextHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new DialogClickListener(1, this));
        refreshState();
    }

    public void refreshState() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
