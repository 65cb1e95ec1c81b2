package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: a value handed to et0. */
public interface po {
}
