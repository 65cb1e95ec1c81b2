package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: wraps a provided value. */
public final class jl1 {
    public final gb0 a;

    public jl1(gb0 a) {
        this.a = a;
    }
}
