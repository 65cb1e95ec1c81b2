package com.google.android.gms.internal.ads;

import logging.AdLogger;
import model.AdDetails;
import receivers.ValueReceiver;

/**
 * type selects the behaviour, and target must have the type that behaviour casts to. A mismatch
 * throws ClassCastException at the cast.
 */
public final class o00 implements mb0, ValueReceiver, ft0, go0, wx0 {
    public final int type;
    public final Object target;

    public o00(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void c(Object argument) {
        switch (this.type) {
            case 2: {
                po value = (po) this.target;
                ((et0) argument).t(value);
                return;
            }
            default: {
                // only checks the argument type
                op2 op = (op2) argument;
                return;
            }
        }
    }

    @Override
    public final void zza_2() {
        // This only works when target is an m00.
        AdLogger.log("Rejecting reference for JS Engine.");
        ((m00) this.target).a.b(new Exception());
    }

    /**
     * extra is ignored, so this builds the same object as the two-argument form.
     */
    public o00(int type, Object target, int extra) {
        this.type = type;
        this.target = target;
    }

    public o00(np2 target) {
        this.type = 5;
        this.target = target;
    }

    @Override
    public final AdDetails zza() {
        return ((rf0) this.target).r();
    }
}
