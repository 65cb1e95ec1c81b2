/*
 * Runs one deferred call picked by kind, casting target to the type that branch uses; a target of
 * the wrong type throws ClassCastException only when run() executes.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((s42) target).w(new o51(3));
                return;
            case 1:
                ((s61) target).a();
                return;
            case 2:
                ((rf0) target).A0();
                return;
            // Every kind other than 0, 1 or 2, negatives included, ends here and needs an sf1
            // target.
            default:
                ((sf1) target).d.c.c(qq1.d(4, null, null));
                return;
        }
    }

    public oo0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
