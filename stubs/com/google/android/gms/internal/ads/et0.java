package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: takes a po. */
public interface et0 {
    void t(po value);
}
