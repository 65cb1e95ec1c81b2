/*
 * First step of the feed animation. It sets the food image on the view and schedules
 * HideFoodImageRunnable on the same handler one second later. The shared editor is passed on so
 * the hide step records the feeding.
 */
package ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;

import com.selrazo.pixelpals.PixelService;

public final class ShowFoodImageRunnable implements Runnable {
    public final PixelService.FeedAnimationListener parent;
    public final ImageView imageView;
    public final int imageResId;
    public final Handler handler;
    public final SharedPreferences.Editor editor;

    public ShowFoodImageRunnable(
            PixelService.FeedAnimationListener parent,
            ImageView imageView,
            int imageResId,
            Handler handler,
            SharedPreferences.Editor editor)
    {
        this.parent = parent;
        this.imageView = imageView;
        this.imageResId = imageResId;
        this.handler = handler;
        this.editor = editor;
    }


    @Override
    public void run() {
        imageView.setImageResource(imageResId);
        // Remove the food image again after one second
        handler.postDelayed(new HideFoodImageRunnable(parent, imageView, editor), 1000L);
    }
}
