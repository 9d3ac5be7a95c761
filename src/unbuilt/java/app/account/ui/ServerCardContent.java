/*
 * Renders the contents of the server selection card for the current server. The outer row holds an
 * inner row of a leading flag or cached icon, then a column of a "Server" label, the server name
 * or a placeholder, and an optional location and load line. A down arrow icon follows the inner
 * row. Each of the three layouts is opened with the same sequence on the composer, and the
 * composer.p(true) calls near the end close them in reverse order. Both vector icons are built
 * once and kept in static fields shared by every instance.
 */
package app.account.ui;

import F.N0_2;
import F.Y_2;

import I.Z0_2;
import I.p0;

import app.graphics.T_2;

import com.alsazo.app.data.model.Server;

import java.util.ArrayList;

import theme.AppColors;

public final class ServerCardContent implements O3.f_2 {
    /**
     * May be null; the card then shows a placeholder name and no detail line.
     */
    public final Server server;
    /**
     * Read only when server is null, to pick the placeholder text.
     */
    public final boolean loading;

    public ServerCardContent(Server server, boolean loading) {
        this.server = server;
        this.loading = loading;
    }

    @Override
    public final Object e(Object arg0, Object arg1, Object arg2) {
        r.u_2 card = (r.u_2) arg0;
        I.p_2 composer = (I.p_2) arg1;
        int i = ((Number) arg2).intValue();
        P3.k_2.f(card, "$this$Card");
        // The body is skipped only when the flags masked with 17 equal 16 and composer.y() is
        // true: i = 16 gives 16 & 17 = 16 and can skip, while i = 17 gives 17 and always renders.
        if ((i & 17) == 16 && composer.y()) {
            composer.M();
        } else {
            U.l_2 horizontalModifier = U.l_2.a;
            U.o_2 horizontalPadding = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b(horizontalModifier, 1.0f), 16);
            U.f_2 verticalAlignment = U.b_2.n;
            r.K_2 layoutEdges = r.J_2.a(r.k_2.g, verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            p0 localMap = composer.m();
            U.o_2 materialized = U.a_2.d(composer, horizontalPadding);
            s0.j_2.c.getClass();
            s0.n_2 nodeConstructor = s0.i_2.b;
            // Opening sequence repeated for every layout: read the key hash and local map,
            // materialize the modifier, call V, then l(nodeConstructor) when composer.O is set or
            // e0 otherwise, and finally set policy, local map, key hash and modifier through
            // I.d_2.R.
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            s0.h_2 setMeasurePolicy = s0.i_2.e;
            I.d_2.R(composer, setMeasurePolicy, layoutEdges);
            s0.h_2 setLocalMap = s0.i_2.d;
            I.d_2.R(composer, setLocalMap, localMap);
            s0.h_2 setCompositeKeyHash = s0.i_2.f;
            // The key hash is written only when composer.O is set or the value from composer.H()
            // differs from compositeKeyHash.
            if (composer.O || !P3.k_2.a(composer.H(), compositeKeyHash)) {
                B.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            I.d_2.R(composer, setModifier, materialized);
            U.o_2 rowModifier = r.L_2.a();
            r.K_2 innerRowPolicy = r.J_2.a(r.k_2.a, verticalAlignment, composer, 48);
            int innerKeyHash = composer.P;
            p0 innerLocalMap = composer.m();
            U.o_2 innerMaterialized = U.a_2.d(composer, rowModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, setMeasurePolicy, innerRowPolicy);
            I.d_2.R(composer, setLocalMap, innerLocalMap);
            if (composer.O || !P3.k_2.a(composer.H(), innerKeyHash)) {
                B.j_2.s(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash);
            }
            I.d_2.R(composer, setModifier, innerMaterialized);
            Server currentServer = server;
            // A non-null flag string is drawn as text at size a.a_2.u(26); otherwise the cached
            // icon is shown. Each branch sits between its own R(key) and p(false) pair with a
            // different key.
            if ((currentServer != null ? currentServer.getFlag() : null) != null) {
                composer.R(1316458549);
                String flag = currentServer.getFlag();
                long flagSize = a.a_2.u(26);
                N0_2.b(flag, null, 0L, flagSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131062);
                composer.p(false);
            } else {
                composer.R(1316548015);
                // Lazily build and cache the DNS icon used when the server has no flag
                h0.e_2 dnsIcon = Y1.a_2.d;
                // The cache lives in the static Y1.a_2.d, so after the first build every card
                // reuses the same path from the "Filled.Dns" builder.
                if (dnsIcon == null) {
                    h0.d_2 builder = new h0.d_2("Filled.Dns");
                    int fillType = h0.y_2.a;
                    T_2 fill = new T_2(b0.u_2.b);
                    Z0_2 path = new Z0_2(1);
                    path.h(20.0F, 13.0F);
                    path.d(4.0F);
                    path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.l(6.0F);
                    path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.e(16.0F);
                    path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.l(-6.0F);
                    path.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.a();
                    path.h(7.0F, 19.0F);
                    path.c(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.j(0.9F, -2.0F, 2.0F, -2.0F);
                    path.j(2.0F, 0.9F, 2.0F, 2.0F);
                    path.j(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.a();
                    path.h(20.0F, 3.0F);
                    path.d(4.0F);
                    path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.l(6.0F);
                    path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.e(16.0F);
                    path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.k(4.0F);
                    path.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.a();
                    path.h(7.0F, 9.0F);
                    path.c(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.j(0.9F, -2.0F, 2.0F, -2.0F);
                    path.j(2.0F, 0.9F, 2.0F, 2.0F);
                    path.j(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.a();
                    h0.d_2.a(builder, path.d, fill);
                    dnsIcon = Y1.a_2.d = builder.b();
                }
                long iconTint = AppColors.iconTint;
                // Drawn with the content description "Server" and AppColors.iconTint.
                Y_2.a(dnsIcon, "Server", androidx.compose.foundation.layout.c_2.i(horizontalModifier, 26), iconTint,
                        composer, 3504, 0);
                composer.p(false);
            }
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(12));
            r.t_2 columnPolicy = r.r_2.a(r.k_2.c, U.b_2.o, composer, 0);
            int columnKeyHash = composer.P;
            p0 columnLocalMap = composer.m();
            U.o_2 columnMaterialized = U.a_2.d(composer, horizontalModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, setMeasurePolicy, columnPolicy);
            I.d_2.R(composer, setLocalMap, columnLocalMap);
            if (composer.O || !P3.k_2.a(composer.H(), columnKeyHash)) {
                B.j_2.s(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            I.d_2.R(composer, setModifier, columnMaterialized);
            long secondaryText = AppColors.secondaryText;
            // Fixed "Server" caption in the secondary colour at size 12, above the name.
            N0_2.b("Server", null, secondaryText, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3462, 0, 131058);
            // Name fallback: the server's name when a server is set, else "Loading servers..."
            // while loading, else "Select server".
            N0_2.b(currentServer != null ? currentServer.getName() : loading ? "Loading servers..." : "Select server",
                    null, b0.u_2.c, a.a_2.u(16), null, G0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026);
            composer.R(-1939463922);
            // Detail line uses the city, or the country when the city is null, and appends the
            // load when present. For example a city plus a load of 37.8 yields "<city>  ·  Load:
            // 37%", because intValue truncates.
            if (currentServer != null) {
                StringBuilder builder = new StringBuilder();
                String city = currentServer.getCity();
                builder.append(city == null ? currentServer.getCountry() : city);
                Number load = currentServer.getLoad();
                if (load != null) {
                    builder.append("  \u00b7  Load: " + load.intValue() + "%");
                }
                N0_2.b(builder.toString(), null, secondaryText, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // The arrow path is cached in the static p3.a_2.b and built once from a node list
            // under the name "Filled.KeyboardArrowDown".
            h0.e_2 arrowIcon = p3.a_2.b;
            if (arrowIcon == null) {
                h0.d_2 builder = new h0.d_2("Filled.KeyboardArrowDown");
                int fillType = h0.y_2.a;
                T_2 fill = new T_2(b0.u_2.b);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new h0.l_2(7.41F, 8.59F));
                nodes.add(new h0.k_2(12.0F, 13.17F));
                nodes.add(new h0.p_2(4.59F, -4.58F));
                nodes.add(new h0.k_2(18.0F, 10.0F));
                nodes.add(new h0.p_2(-6.0F, 6.0F));
                nodes.add(new h0.p_2(-6.0F, -6.0F));
                nodes.add(new h0.p_2(1.41F, -1.41F));
                nodes.add(h0.h_2.b);
                h0.d_2.a(builder, nodes, fill);
                arrowIcon = builder.b();
                p3.a_2.b = arrowIcon;
            }
            // Drawn in the secondary text colour with the content description "Choose server".
            Y_2.a(arrowIcon, "Choose server", null, secondaryText, composer, 3120, 4);
            composer.p(true);
        }
        return A3.C_2.a;
    }
}
