/*
 * Tracks which RadioButton child is checked: a button already checked when it is added sets the id
 * without telling the listener, and checking any button unchecks the other RadioButton children
 * and then notifies the listener.
 */
package io.github.mrherintsoahasina.flextools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/** Stand-in for the flex layout library's radio group: one of its RadioButton children is checked at a time. */
public class FlexRadioGroup extends LinearLayout {
    /** Told the id of the newly checked button. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlexRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                checkedId = button.getId();
            }
            button.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    check(view.getId());
                }
            });
        }
    }

    private void check(int id) {
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton && child.getId() != id) {
                ((RadioButton) child).setChecked(false);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
