package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: an input that supplies a value. */
public interface jh0 extends cn2 {
    Object a();
}
