package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: told of a failure. */
public interface np2 {
    void b(Exception e);
}
