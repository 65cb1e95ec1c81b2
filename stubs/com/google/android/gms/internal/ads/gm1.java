package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: an input wrapping another. */
public class gm1 implements cn2 {
    public jh0 a;
}
