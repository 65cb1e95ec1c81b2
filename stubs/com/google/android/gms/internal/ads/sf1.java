package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: holds an m00. */
public class sf1 {
    public m00 d;
}
