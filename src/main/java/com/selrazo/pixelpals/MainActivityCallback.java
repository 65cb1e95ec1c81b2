package com.selrazo.pixelpals;

import androidx.fragment.app.s_2;

/**
 * f drops the held rewarded ad and requests another one. h only drops it.
 */
public final class MainActivityCallback extends s_2 {
    public final MainActivity.AdLoadHandler host;

    @Override
    public final void f() {
        final MainActivity mainActivity = this.host.mainActivity;
        mainActivity.rewardedAd = null;
        mainActivity.loadRewardedAd();
    }

    @Override
    public final void h() {
        this.host.mainActivity.rewardedAd = null;
    }

    public MainActivityCallback(MainActivity.AdLoadHandler host) {
        super();
        this.host = host;
    }
}
