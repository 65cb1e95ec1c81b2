package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: a provider. */
public interface um2 {
    Object b();
}
