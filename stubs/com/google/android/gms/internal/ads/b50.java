package com.google.android.gms.internal.ads;

import java.util.Objects;

/** Stand-in for an ads SDK internal type: checks that a value is present. */
public final class b50 {
    public static void f(Object value) {
        Objects.requireNonNull(value);
    }
}
