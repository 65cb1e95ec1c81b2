package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: an error with a code, a message and a cause. */
public final class qq1 {
    public final int a;
    public final String b;
    public final Object c;

    private qq1(int a, String b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static qq1 d(int a, String b, Object c) {
        return new qq1(a, b, c);
    }
}
