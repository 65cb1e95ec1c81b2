/*
 * Builds a jl1 around the shared value hb0.a, first calling a.a() and passing b's a.a() result and
 * hb0.a to b50.f.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements um2 {
    public final cn2 a;
    public final cn2 b;

    @Override
    public final Object b() {
        ((jh0) this.a).a();
        b50.f(((gm1) this.b).a.a());
        gb0 provided = hb0.a;
        b50.f(provided);
        return new jl1(provided);
    }

    public ll1(jh0 a, gm1 b) {
        this.a = a;
        this.b = b;
    }
}
