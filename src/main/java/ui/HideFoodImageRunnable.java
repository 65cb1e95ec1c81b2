/*
 * Ends one feeding. It removes the food image from the window manager, clears the service's
 * feeding flag, counts the feeding and raises the food level by a quarter. It writes all three
 * values to preferences in one apply, then sets the pet wandering again.
 */
package ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import com.selrazo.pixelpals.PixelService;

public final class HideFoodImageRunnable implements Runnable {
    public final PixelService.FeedAnimationListener parent;
    public final ImageView imageView;
    public final SharedPreferences.Editor editor;

    public HideFoodImageRunnable(PixelService.FeedAnimationListener parent, ImageView imageView, SharedPreferences.Editor editor) {
        this.parent = parent;
        this.imageView = imageView;
        this.editor = editor;
    }

    @Override
    public void run() {
        PixelService service = parent.outer;
        service.windowManager.removeView(imageView);

        // Not feeding pet, so update
        service.feeding = false;

        // Update feeding state in shared prefs
        editor.putBoolean("feeding", false);

        // Finished chow down
        service.fedCount++;

        editor.putInt("fedCount", service.fedCount);

        // Each feeding adds 0.25, so four feedings raise the level by one full unit, for example
        // from 2.0 to 3.0.
        service.foodLevel += 0.25f;

        editor.putFloat("currentFoodLevel", service.foodLevel);

        Log.e("com.selrazo.pixelpals", "currentFoodLevel: " + service.foodLevel);

        // A single apply commits feeding, fedCount and currentFoodLevel together.
        editor.apply();

        service.wander();
    }
}
