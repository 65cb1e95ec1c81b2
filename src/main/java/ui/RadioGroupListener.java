package ui;

import com.selrazo.pixelpals.MainActivity;

import io.github.mrherintsoahasina.flextools.FlexRadioGroup;

/**
 * Implements FlexRadioGroup.b_2, holding the owning activity.
 */
public final class RadioGroupListener implements FlexRadioGroup.b_2 {
    public final MainActivity activity;


    public RadioGroupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(FlexRadioGroup group, int checkedId) {
        activity.selectedRadioId = checkedId;
    }
}
