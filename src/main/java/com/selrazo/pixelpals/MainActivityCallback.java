package com.selrazo.pixelpals;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Closing the ad drops the held rewarded ad and requests another one; an ad that fails to show is
 * only dropped.
 */
public final class MainActivityCallback extends FullScreenContentCallback {
    public final MainActivity.AdLoadHandler host;

    @Override
    public final void onAdDismissedFullScreenContent() {
        final MainActivity mainActivity = this.host.mainActivity;
        mainActivity.rewardedAd = null;
        mainActivity.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.host.mainActivity.rewardedAd = null;
    }

    public MainActivityCallback(MainActivity.AdLoadHandler host) {
        this.host = host;
    }
}
