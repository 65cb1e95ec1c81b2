/*
 * Shows four pet buttons and hands the chosen pet back to whichever screen started it for a
 * result. onCreate gives each button its own listener holding this activity, and selectPet packs
 * the id as an OK result and closes the screen.
 */
package com.selrazo.pixelpals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ui.LaunchModeFourListener;
import ui.LaunchModeOneListener;
import ui.LaunchModeThreeListener;
import ui.LaunchModeTwoListener;

/**
 * Pet choice: each of the four buttons returns its pet's number to the main screen as petID.
 */
public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        findViewById(R.id.petOne).setOnClickListener(new LaunchModeOneListener(this));
        findViewById(R.id.petTwo).setOnClickListener(new LaunchModeTwoListener(this));
        findViewById(R.id.petThree).setOnClickListener(new LaunchModeThreeListener(this));
        findViewById(R.id.petFour).setOnClickListener(new LaunchModeFourListener(this));
    }

    public void selectPet(int petId) {
        // The result must be set before finish so that the caller's onActivityResult receives
        // RESULT_OK together with the "petID" extra; a click on the third button, for example,
        // yields 3.
        setResult(RESULT_OK, new Intent().putExtra("petID", petId));
        finish();
    }
}
