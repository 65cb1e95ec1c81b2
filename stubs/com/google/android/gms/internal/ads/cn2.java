package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: a provider's input. */
public interface cn2 {
}
