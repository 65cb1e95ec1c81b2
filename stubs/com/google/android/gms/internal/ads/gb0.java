package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal type: a provided value. */
public class gb0 {
}
