package com.google.android.gms.internal.ads;

import model.AdDetails;

/** Stand-in for an ads SDK internal type: an ad. */
public interface rf0 {
    AdDetails r();

    void A0();
}
