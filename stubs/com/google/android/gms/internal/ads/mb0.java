package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: rejects a reference. */
public interface mb0 {
    void zza_2();
}
