package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: holds the provided value. */
public final class hb0 {
    public static final gb0 a = new gb0();
}
