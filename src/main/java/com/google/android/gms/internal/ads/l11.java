/*
 * Forwards each t() callback to b() on the c field of the q11 it holds.
 */
package com.google.android.gms.internal.ads;

import listeners.ActionListener;

public final class l11 implements ActionListener {
    public final q11 h;

    @Override
    public final void t() {
        this.h.c.b();
    }

    public l11(q11 h) {
        this.h = h;
    }
}
