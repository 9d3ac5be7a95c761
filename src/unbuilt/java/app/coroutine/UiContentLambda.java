/*
 * Replays one of eight captured calls selected by kind, using the stored node, state and content
 * objects as arguments. Most kinds treat the two invoke arguments as a composer and an integer
 * flag word, but kinds 2 and 4 read them as floats. Kind 3 builds a layout node inline, and kind 4
 * keeps a running total in a captured object across calls.
 */
package app.coroutine;

public final class UiContentLambda extends gd.m_2 implements fd.e_2 {
    public final int kind;
    public final Object node;
    public final Object state;
    public final Object content;

    public UiContentLambda(Object node, Object state, Object content, int kind) {
        super(2);
        this.kind = kind;
        this.node = node;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = this.kind;
        sc.q_2 unit = sc.q_2.a;
        Object contentValue = this.content;
        Object stateValue = this.state;
        Object nodeValue = this.node;
        switch (currentKind) {
            case 0:
                l0.q_2 composer0 = (l0.q_2) first;
                ((Number) second).intValue();
                // Kinds 0, 1, 5 and 7 read the flag word but pass a fixed number through l0.d_2.U
                // instead.
                a0.f1_2.d((x0.o_2) nodeValue, (e0.k0_2) stateValue, (t0.a_2) contentValue, composer0, l0.d_2.U(385));
                return unit;
            case 1:
                l0.q_2 composer = (l0.q_2) first;
                ((Number) second).intValue();
                o8.b_2.d((a4.h_2) nodeValue, (u0.c_2) stateValue, (t0.a_2) contentValue, composer, l0.d_2.U(385));
                return unit;
            case 2:
                float floatValue = ((Number) first).floatValue();
                ((Number) second).floatValue();
                // The first float goes into a new b4.u_2, together with the state and content
                // objects, and that is passed to qd.a0_2.x on the node scope.
                qd.a0_2.x((qd.y_2) nodeValue, null, new b4.u_2(floatValue, (n.t0_2) stateValue, (a4.h_2) contentValue, null), 3);
                return unit;
            case 3:
                l0.q_2 composer3 = (l0.q_2) first;
                // The low two bits of the flag decide the path. With flags 6, 6 & 3 is 2, so if
                // composer3.x() is also true only composer3.L() runs. Flags 1 or 3 always build.
                if ((((Number) second).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    x0.o_2 containerModifier = androidx.compose.ui.layout.a_2.c(x0.l_2.a, "Container");
                    j0.f_2 valueGetter = new j0.f_2(0, 0, l0.y0_2.class, (l0.y0_2) nodeValue, "value", "getValue()Ljava/lang/Object;");
                    t.t0_2 padding = (t.t0_2) stateValue;
                    float defaultDimension = i0.s1_2.a;
                    // The draw modifier receives a getter reference to node's value, not the value
                    // itself, along with the padding.
                    x0.o_2 drawModifier = androidx.compose.ui.draw.a_2.c(containerModifier, new a0.t0_2(valueGetter, 14, padding));
                    t0.a_2 innerContent = (t0.a_2) contentValue;
                    u1.g0 measurePolicy = t.n_2.e(x0.b_2.t, true);
                    int compositeKeyHash = composer3.P;
                    l0.j1_2 localMap = composer3.m();
                    x0.o_2 materializedModifier = x0.a_2.c(composer3, drawModifier);
                    w1.k_2.r.getClass();
                    w1.i_2 nodeFactory = w1.j_2.b;
                    composer3.U();
                    // The order is U, then l with the node factory when composer3.O is set or d0
                    // otherwise, then the l0.d_2.R and key-hash writes, the inner content, and
                    // finally p(true).
                    if (composer3.O) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.d0();
                    }
                    l0.d_2.R(w1.j_2.f, measurePolicy, composer3);
                    l0.d_2.R(w1.j_2.e, localMap, composer3);
                    w1.h_2 setKeyHash = w1.j_2.g;
                    // The key hash is written only when composer3.O is set or the value from G()
                    // differs from compositeKeyHash.
                    if (composer3.O || !gd.l_2.a(composer3.G(), Integer.valueOf(compositeKeyHash))) {
                        l0.m_2.n(compositeKeyHash, composer3, compositeKeyHash, setKeyHash);
                    }
                    l0.d_2.R(w1.j_2.d, materializedModifier, composer3);
                    innerContent.invoke(composer3, 0);
                    composer3.p(true);
                }
                return unit;
            case 4:
                float floatValue2 = ((Number) first).floatValue();
                ((Number) second).floatValue();
                gd.u_2 consumed = (gd.u_2) nodeValue;
                // consumed.t is a running total. With t at 10 and a new value of 25, remaining is
                // 15, and whatever comes back as applied is added to t.
                float remaining = floatValue2 - consumed.t;
                q.c1_2 latencyProbe = (q.c1_2) stateValue;
                q.b1_2 scrollScope = (q.b1_2) contentValue;
                long offset = latencyProbe.g(latencyProbe.c(remaining));
                q.c1_2 latencyProbe2 = scrollScope.a;
                float applied = latencyProbe.c(latencyProbe.f(q.c1_2.a(latencyProbe2, latencyProbe2.h, offset, 1)));
                consumed.t += applied;
                return unit;
            case 5:
                l0.q_2 composer5 = (l0.q_2) first;
                ((Number) second).intValue();
                u1.t0_2.b((u1.w0_2) stateValue, (x0.o_2) nodeValue, (fd.e_2) contentValue, composer5, l0.d_2.U(9));
                return unit;
            case 6:
                l0.q_2 composer2 = (l0.q_2) first;
                // Uses the same two-bit test as kind 3. When the test fails, node, state and
                // content go to x1.e1_2.a with flag 0.
                if ((((Number) second).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    x1.e1_2.a((x1.s_2) nodeValue, (x1.u0_2) stateValue, (fd.e_2) contentValue, composer2, 0);
                }
                return unit;
            default:
                l0.q_2 composer7 = (l0.q_2) first;
                ((Number) second).intValue();
                x1.e1_2.a((w1.e1_2) nodeValue, (x1.u0_2) stateValue, (fd.e_2) contentValue, composer7, l0.d_2.U(1));
                return unit;
        }
    }

    public UiContentLambda(Object node, Object state, fd.e_2 content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.node = node;
        this.state = state;
        this.content = content;
    }

    /**
     * Fixes kind 5 and stores the measure policy in state and the modifier in node, the order in
     * which case 5 hands them to u1.t0_2.b.
     */
    public UiContentLambda(u1.w0_2 measurePolicy, x0.o_2 modifier, fd.e_2 content, int changed) {
        super(2);
        this.kind = 5;
        this.state = measurePolicy;
        this.node = modifier;
        this.content = content;
    }
}
