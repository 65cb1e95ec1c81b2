package com.google.android.gms.internal.ads;

import logging.AdLogger;
import model.AdDetails;
import receivers.ValueReceiver;

/**
 * h selects the behaviour, and i must have the type that behaviour casts to. A mismatch throws
 * ClassCastException at the cast.
 */
public final class o00 implements mb0, ValueReceiver, ft0, go0, wx0 {
    public final int h;
    public final Object i;

    public o00(int type, Object target) {
        this.h = type;
        this.i = target;
    }

    @Override
    public final void c(Object argument) {
        switch (this.h) {
            case 2: {
                po value = (po) this.i;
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
        // This only works when i is an m00.
        AdLogger.log("Rejecting reference for JS Engine.");
        ((m00) this.i).a.b(new Exception());
    }

    /**
     * extra is ignored, so this builds the same object as the two-argument form.
     */
    public o00(int type, Object target, int extra) {
        this.h = type;
        this.i = target;
    }

    public o00(np2 target) {
        this.h = 5;
        this.i = target;
    }

    @Override
    public final AdDetails zza() {
        return ((rf0) this.i).r();
    }
}
