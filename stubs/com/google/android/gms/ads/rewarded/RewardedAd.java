package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import reward.RewardListener;

/**
 * Stand-in for the ads SDK's rewarded ad: a load always fills, and showing plays nothing, gives the
 * reward and closes. An ad shows once; showing it again fails.
 */
public final class RewardedAd {
    /** Receives the loaded ad. */
    public interface LoadCallback {
        void onAdLoaded(RewardedAd ad);
    }

    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, LoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, RewardListener listener) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent();
            return;
        }
        shown = true;
        listener.onRewardEarned();
        callback.onAdDismissedFullScreenContent();
    }
}
