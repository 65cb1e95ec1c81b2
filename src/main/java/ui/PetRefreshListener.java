/*
 * Completion callback that, once notified, has the owning activity load a rewarded ad.
 */
package ui;

import com.selrazo.pixelpals.MainActivity;

import callback.CompletionListener;

public final class PetRefreshListener implements CompletionListener {
    public final MainActivity activity;

    public PetRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.loadRewardedAd();
    }
}
