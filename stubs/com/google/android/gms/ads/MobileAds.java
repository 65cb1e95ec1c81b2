package com.google.android.gms.ads;

import android.content.Context;

import callback.CompletionListener;

/** Stand-in for the ads SDK's entry point: there is no ad network here, so initialising completes at once. */
public final class MobileAds {
    public static void initialize(Context context, CompletionListener listener) {
        listener.onComplete();
    }
}
