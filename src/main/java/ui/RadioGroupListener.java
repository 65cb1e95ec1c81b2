/*
 * Keeps MainActivity.selectedRadioId in step with the checked button of a FlexRadioGroup. The feed
 * and ad handlers read that id to pick the food index.
 */
package ui;

import com.selrazo.pixelpals.MainActivity;

import io.github.mrherintsoahasina.flextools.FlexRadioGroup;

/**
 * Implements FlexRadioGroup.OnCheckedChangeListener, holding the owning activity.
 */
public final class RadioGroupListener implements FlexRadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;


    public RadioGroupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(FlexRadioGroup group, int checkedId) {
        activity.selectedRadioId = checkedId;
    }
}
