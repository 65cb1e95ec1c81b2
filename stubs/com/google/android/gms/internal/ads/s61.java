package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: a task. */
public interface s61 {
    void a();
}
