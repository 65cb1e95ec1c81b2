/*
 * Builds each wrapper around a lambda that records a label, triggers the wrapper, and requires the
 * labels to come out in the order s61, um2, et0. The et0 step also checks that it received the
 * same held object. Finally, the result of ll1.b cast to jl1 must hold hb0.a itself.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdsInternalsTest {
    @Test
    public void piecesHandOnToWhatTheyHold() {
        List<String> calls = new ArrayList<>();
        new oo0(1, (s61) () -> calls.add("s61")).run();

        q11 holder = new q11();
        holder.c = () -> calls.add("um2");
        new l11(holder).t();

        po value = new po() {
        };
        new o00(2, value).c((et0) got -> calls.add(got == value ? "et0" : "other"));
        assertEquals(List.of("s61", "um2", "et0"), calls);

        jh0 source = () -> "value";
        gm1 wrapper = new gm1();
        wrapper.a = source;
        assertSame(hb0.a, ((jl1) new ll1(source, wrapper).b()).a);
    }
}
