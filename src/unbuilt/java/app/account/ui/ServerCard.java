/*
 * Composable row content that lays out one server entry: a flag and a text column (name over a
 * status line), then a trailing load readout and a Filled.Check mark. Each colour is combined with
 * alpha through b0.u_2.b. online picks the success or danger colour for the status dot and adds an
 * Offline label, and selected adds the check icon. Every child layout repeats one node sequence:
 * V(), then l(nodeFactory) or e0(), then the policy, locals, key hash and modifier setters, later
 * closed by composer.p(true).
 */
package app.account.ui;

import com.alsazo.app.data.model.Server;

import F.N0_2;
import F.Y_2;

import I.p0;

import app.vpn.servers.ServerListKt;
import app.vpn.theme.AppColors;

import app.graphics.T_2;

import java.util.ArrayList;

public final class ServerCard implements O3.f_2 {
    public final Server server;
    public final float alpha;
    public final boolean online;
    public final boolean selected;

    public ServerCard(Server server, float f, boolean z, boolean z2) {
        this.server = server;
        this.alpha = f;
        this.online = z;
        this.selected = z2;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        r.u_2 rowScope = (r.u_2) scopeArg;
        I.p_2 composer = (I.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        P3.k_2.f(rowScope, "");
        // The content is emitted unless changed masked with 17 equals 16 and composer.y() is true.
        // In that case only composer.M() runs and nothing is laid out.
        if ((changed & 17) != 16 || !composer.y()) {
            U.l_2 modifier = U.l_2.a;
            // The outer row modifier is layout.c_2.c passed through b_2.g with 16. rowPolicy pairs
            // arrangement r.k_2.g with alignment U.b_2.n, which the rows below share.
            U.o_2 rowPadding = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, 16, 0.0f, 2);
            U.f_2 verticalAlignment = U.b_2.n;
            r.K_2 rowPolicy = r.J_2.a(r.k_2.g, verticalAlignment, composer, 54);
            int rowKeyHash = composer.P;
            p0 rowLocals = composer.m();
            U.o_2 rowModifier = U.a_2.d(composer, rowPadding);
            s0.j_2.c.getClass();
            s0.n_2 nodeFactory = s0.i_2.b;
            // When composer.O is set the node comes from l(nodeFactory), otherwise e0() is called.
            // The four setters then follow in the same order as in every block below.
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            s0.h_2 setMeasurePolicy = s0.i_2.e;
            I.d_2.R(composer, setMeasurePolicy, rowPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            I.d_2.R(composer, setLocals, rowLocals);
            s0.h_2 setCompositeKeyHash = s0.i_2.f;
            // The key-hash setter runs only when composer.O is set or H() holds a value that
            // differs from rowKeyHash, so an unchanged hash is not rewritten.
            if (composer.O || !P3.k_2.a(composer.H(), rowKeyHash)) {
                B.j_2.s(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            I.d_2.R(composer, setModifier, rowModifier);
            // The info row takes its modifier from r.L_2.a() and its arrangement from r.k_2.a. It
            // holds the flag, a 12 spacer and the text column.
            U.o_2 infoWeight = r.L_2.a();
            r.b_2 startArrangement = r.k_2.a;
            r.K_2 infoPolicy = r.J_2.a(startArrangement, verticalAlignment, composer, 48);
            int infoKeyHash = composer.P;
            p0 infoLocals = composer.m();
            U.o_2 infoModifier = U.a_2.d(composer, infoWeight);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, setMeasurePolicy, infoPolicy);
            I.d_2.R(composer, setLocals, infoLocals);
            if (composer.O || !P3.k_2.a(composer.H(), infoKeyHash)) {
                B.j_2.s(infoKeyHash, composer, infoKeyHash, setCompositeKeyHash);
            }
            I.d_2.R(composer, setModifier, infoModifier);
            String flag = this.server.getFlag();
            // A null flag becomes an empty string, so N0_2.b never receives null text.
            if (flag == null) {
                flag = "";
            }
            // The flag text uses a.a_2.u(28) as its size, inside a 40 modifier built with
            // layout.c_2.i and then layout.c_2.n.
            long flagSize = a.a_2.u(28);
            N0_2.b(flag, androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.i(modifier, 40)), 0L, flagSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(12));
            r.d_2 topArrangement = r.k_2.c;
            r.t_2 textPolicy = r.r_2.a(topArrangement, U.b_2.o, composer, 0);
            int textKeyHash = composer.P;
            p0 textLocals = composer.m();
            U.o_2 textModifier = U.a_2.d(composer, modifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, setMeasurePolicy, textPolicy);
            I.d_2.R(composer, setLocals, textLocals);
            if (composer.O || !P3.k_2.a(composer.H(), textKeyHash)) {
                B.j_2.s(textKeyHash, composer, textKeyHash, setCompositeKeyHash);
            }
            I.d_2.R(composer, setModifier, textModifier);
            String name = this.server.getName();
            long baseColor = b0.u_2.c;
            // The same alpha is combined with every colour in this card, starting with baseColor
            // for the name.
            float f = this.alpha;
            N0_2.b(name, null, b0.u_2.b(f, baseColor), a.a_2.u(15), null, G0.k_2.j, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
            float spacing = 2;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
            r.K_2 statusPolicy = r.J_2.a(startArrangement, verticalAlignment, composer, 48);
            int statusKeyHash = composer.P;
            p0 statusLocals = composer.m();
            U.o_2 statusModifier = U.a_2.d(composer, modifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, setMeasurePolicy, statusPolicy);
            I.d_2.R(composer, setLocals, statusLocals);
            if (composer.O || !P3.k_2.a(composer.H(), statusKeyHash)) {
                B.j_2.s(statusKeyHash, composer, statusKeyHash, setCompositeKeyHash);
            }
            I.d_2.R(composer, setModifier, statusModifier);
            U.o_2 dotModifier = k0.d_2.m(androidx.compose.foundation.layout.c_2.i(modifier, 7), x.e_2.a);
            // An online server uses AppColors.success, otherwise AppColors.danger. The dot is a
            // size-7 box shaped by x.e_2.a.
            long dotColor = this.online ? b0.u_2.b(f, AppColors.success) : b0.u_2.b(f, AppColors.danger);
            T1.l_2 shape = app.graphics.L_2.a;
            r.o_2.a(androidx.compose.foundation.a_2.b(dotModifier, dotColor, shape), composer, 0);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(5));
            String city = this.server.getCity();
            // A null city falls back to getCountry(). For example, a null city with a country set
            // shows the country text instead.
            N0_2.b(city == null ? this.server.getCountry() : city, null, b0.u_2.b(f, AppColors.textSecondary), a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            // composer.R(449169241) before and composer.p(false) after enclose the optional
            // Offline label, so the same pair runs whether or not the label is drawn.
            composer.R(449169241);
            // The 6 spacer and the Offline label appear only when online is false.
            if (!this.online) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(6));
                N0_2.b("Offline", null, b0.u_2.b(f, AppColors.danger), a.a_2.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            }
            // p(false) pairs with R(449169241). The three p(true) calls then close the status row,
            // the text column and the info row, innermost first.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            r.K_2 trailingPolicy = r.J_2.a(new r.h_2(8, true, r.j_2.d), verticalAlignment, composer, 54);
            int trailingKeyHash = composer.P;
            p0 trailingLocals = composer.m();
            U.o_2 trailingModifier = U.a_2.d(composer, modifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, setMeasurePolicy, trailingPolicy);
            I.d_2.R(composer, setLocals, trailingLocals);
            if (composer.O || !P3.k_2.a(composer.H(), trailingKeyHash)) {
                B.j_2.s(trailingKeyHash, composer, trailingKeyHash, setCompositeKeyHash);
            }
            I.d_2.R(composer, setModifier, trailingModifier);
            composer.R(-42108753);
            // The load block appears only when getLoad() is non-null and online is true. The null
            // check comes first, so the later getLoad() comparisons never unbox null.
            if (this.server.getLoad() != null && this.online) {
                r.t_2 loadPolicy = r.r_2.a(topArrangement, U.b_2.q, composer, 48);
                int loadKeyHash = composer.P;
                p0 loadLocals = composer.m();
                U.o_2 loadModifier = U.a_2.d(composer, modifier);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                I.d_2.R(composer, setMeasurePolicy, loadPolicy);
                I.d_2.R(composer, setLocals, loadLocals);
                if (composer.O || !P3.k_2.a(composer.H(), loadKeyHash)) {
                    B.j_2.s(loadKeyHash, composer, loadKeyHash, setCompositeKeyHash);
                }
                I.d_2.R(composer, setModifier, loadModifier);
                // Load colour thresholds are: under 50 success, 50 to 79 warning, 80 or more
                // danger. For example, load 65 shows "Load: 65%" in the warning colour.
                N0_2.b("Load: " + this.server.getLoad() + "%", null, b0.u_2.b(f, this.server.getLoad() < 50 ? AppColors.success : this.server.getLoad() < 80 ? AppColors.warning : AppColors.danger), a.a_2.u(11), null, G0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                float barHeight = 4;
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, barHeight));
                // The track is a 52 by 4 box shaped by x.e_2.a(2) with an AppColors.track
                // background. The bar box inside aligns its child by U.b_2.d.
                U.o_2 trackModifier = androidx.compose.foundation.a_2.b(k0.d_2.m(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.l(52), barHeight), x.e_2.a(spacing)), AppColors.track, shape);
                q0.G_2 barPolicy = r.o_2.e(U.b_2.d, false);
                int barKeyHash = composer.P;
                p0 barLocals = composer.m();
                U.o_2 barModifier = U.a_2.d(composer, trackModifier);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                I.d_2.R(composer, setMeasurePolicy, barPolicy);
                I.d_2.R(composer, setLocals, barLocals);
                if (composer.O || !P3.k_2.a(composer.H(), barKeyHash)) {
                    B.j_2.s(barKeyHash, composer, barKeyHash, setCompositeKeyHash);
                }
                I.d_2.R(composer, setModifier, barModifier);
                // The fill fraction is ServerListKt.clamp(load, 0, 100) divided by 100 and passed
                // to layout.c_2.b. For example, load 65 gives 0.65.
                U.o_2 fillModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.b, ServerListKt.clamp(this.server.getLoad(), 0, 100) / 100.0f);
                // Uses the same thresholds as the text, so the bar and the label share one colour.
                long loadColor = this.server.getLoad() < 50 ? AppColors.success : this.server.getLoad() < 80 ? AppColors.warning : AppColors.danger;
                r.o_2.a(androidx.compose.foundation.a_2.b(fillModifier, b0.u_2.b(f, loadColor), shape), composer, 0);
                // These close the bar box and then the load column.
                composer.p(true);
                composer.p(true);
            }
            // Pairs with R(-42108753), whether or not the load block ran.
            composer.p(false);
            composer.R(-42068513);
            if (this.selected) {
                h0.e_2 checkIcon = z4.d_2.a_3;
                // The check vector is built only while z4.d_2.a_3 is null and is then stored
                // there, so later selected cards reuse the cached instance.
                if (checkIcon == null) {
                    h0.d_2 builder = new h0.d_2("Filled.Check");
                    int defaultFillType = h0.y_2.a;
                    T_2 fill = new T_2(b0.u_2.b);
                    ArrayList vectorData = new ArrayList(32);
                    vectorData.add(new h0.l_2(9.0f, 16.17f));
                    vectorData.add(new h0.k_2(4.83f, 12.0f));
                    vectorData.add(new h0.p_2(-1.42f, 1.41f));
                    vectorData.add(new h0.k_2(9.0f, 19.0f));
                    vectorData.add(new h0.k_2(21.0f, 7.0f));
                    vectorData.add(new h0.p_2(-1.41f, -1.41f));
                    vectorData.add(h0.h_2.b);
                    h0.d_2.a(builder, vectorData, fill);
                    checkIcon = builder.b();
                    z4.d_2.a_3 = checkIcon;
                }
                long tint = AppColors.accent;
                // The icon is drawn at size 20 through layout.c_2.i and tinted with
                // AppColors.accent.
                Y_2.a(checkIcon, "Selected", androidx.compose.foundation.layout.c_2.i(modifier, 20), tint, composer, 3504, 0);
            }
            // p(false) pairs with R(-42068513). The two p(true) calls close the trailing row and
            // then the outer row.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.M();
        }
        return A3.C_2.a;
    }
}
