package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's full-screen ad callback: onAdDismissedFullScreenContent() when the ad
 * closes, onAdFailedToShowFullScreenContent() when it cannot be shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }
}
