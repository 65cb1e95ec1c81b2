package com.google.android.gms.internal.ads;

import model.AdDetails;

/** Stand-in for an ads SDK internal type: supplies ad details. */
public interface ft0 {
    AdDetails zza();
}
