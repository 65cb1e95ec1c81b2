package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: takes an o51. */
public interface s42 {
    void w(o51 value);
}
