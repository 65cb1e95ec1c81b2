package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: holds the target of l11. */
public class q11 {
    public um2 c;
}
