package com.google.android.gms.internal.ads;

import receivers.ValueReceiver;

/** Stand-in for an ads SDK internal type: holds a failure target and a receiver. */
public class m00 {
    public np2 a;
    public ValueReceiver c;
}
