package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: a code. */
public final class o51 {
    public final int a;

    public o51(int a) {
        this.a = a;
    }
}
