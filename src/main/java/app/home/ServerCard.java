/*
 * Draws the body of one server card as a three-argument composable run inside a Card's
 * ColumnScope. It emits an outer row holding two parts. The first is a weighted info row: the
 * flag, then a column with the name, optional tags and an optional status line. The second is a
 * trailing row: an optional load meter, then a lock icon, a check icon or nothing. Each node
 * follows the same sequence: start a reusable node, create or reuse it, then set the measure
 * policy, locals, key hash and modifier; endNode calls close nodes in reverse order. The alpha
 * field travels with every colour into e1.v_2.b and on to the tag chips.
 */
package app.home;

import theme.AppColors;

import com.alsazo.app.R;
import com.alsazo.app.data.model.Server;

import i0.t2;

import java.util.ArrayList;
import java.util.List;

public final class ServerCard implements kotlin.jvm.functions.Function3 {
    public final Server server;
    public final String name;
    public final float alpha;
    public final List tags;
    /**
     * Nullable. When null, the location text is left out, and if the server is also online, so is
     * the whole status row.
     */
    public final String location;
    /**
     * Picks the status dot colour, adds the offline label when false, and is required for the load
     * meter.
     */
    public final boolean isOnline;
    /**
     * Not used here; it is handed to ServerTagsContent, which attaches it only to tags that
     * ServerTags.hasTagInfo accepts.
     */
    public final kotlin.jvm.functions.Function0 onTagClick;
    /**
     * Checked before isSelected, so a locked card shows the lock icon even when it is also
     * selected.
     */
    public final boolean isLocked;
    public final boolean isSelected;

    public ServerCard(Server server, String name, float alpha, List tags, String location, boolean isOnline, kotlin.jvm.functions.Function0 onTagClick, boolean isLocked, boolean isSelected) {
        this.server = server;
        this.name = name;
        this.alpha = alpha;
        this.tags = tags;
        this.location = location;
        this.isOnline = isOnline;
        this.onTagClick = onTagClick;
        this.isLocked = isLocked;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        gd.l_2.f(cardScope, "$this$Card");
        // The whole card is skipped only when flags & 17 equals 16 and the composer reports it is
        // skipping; otherwise every node below is emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier cardRowModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 16,
                    14);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = x0.b_2.D;
            androidx.compose.foundation.layout.RowMeasurePolicy cardRowPolicy = t.x0_2.b(t.i_2.f, verticalAlignment, composer, 54);
            // The key hash and composition local map are read before the node starts, so they come
            // from the enclosing group, the same as for every node below.
            int cardRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap cardRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier cardRowNodeModifier = x0.a_2.c(composer, cardRowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = w1.j_2.b;
            // This outer row stays open until the last endNode at the end of the else branch.
            composer.startReusableNode();
            // On first composition getInserting() is true and a new node is made from nodeFactory;
            // on recomposition the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = w1.j_2.f;
            // The node properties are applied in the order measure policy, locals, key hash,
            // modifier, and each node in this method repeats that order.
            l0.d_2.R(setMeasurePolicy, cardRowPolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = w1.j_2.e;
            l0.d_2.R(setLocals, cardRowLocals, composer);
            kotlin.jvm.functions.Function2 setKeyHash = w1.j_2.g;
            // l0.m_2.n writes the key hash on insert, or on recomposition when gd.l_2.a returns
            // false for the remembered value and cardRowKey.
            if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), cardRowKey)) {
                l0.m_2.n(cardRowKey, composer, cardRowKey, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = w1.j_2.d;
            l0.d_2.R(setModifier, cardRowNodeModifier, composer);
            // weight(1.0F, true) lets the info row take whatever width remains after the trailing
            // row is measured.
            androidx.compose.ui.Modifier infoRowModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true);
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = t.i_2.a;
            // Reuses the outer row's vertical alignment; only the horizontal arrangement differs.
            androidx.compose.foundation.layout.RowMeasurePolicy infoRowPolicy = t.x0_2.b(startArrangement, verticalAlignment, composer, 48);
            int infoRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap infoRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier infoRowNodeModifier = x0.a_2.c(composer, infoRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setMeasurePolicy, infoRowPolicy, composer);
            l0.d_2.R(setLocals, infoRowLocals, composer);
            if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), infoRowKey)) {
                l0.m_2.n(infoRowKey, composer, infoRowKey, setKeyHash);
            }
            l0.d_2.R(setModifier, infoRowNodeModifier, composer);
            Server server = this.server;
            String flag = server.getFlag();
            // A null flag falls back to a fixed literal string, so the leading slot always has
            // text.
            String flagText = flag == null ? "\ud83c\udf10" : flag;
            long flagFontSize = o1.c_2.t(28);
            t2.b(flagText, androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.i(modifier, 40)), 0L, flagFontSize,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131060);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.l(12));
            androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = t.i_2.c;
            androidx.compose.foundation.layout.ColumnMeasurePolicy textColumnPolicy = t.q_2.a(topArrangement, x0.b_2.E, composer, 0);
            int textColumnKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier textColumnNodeModifier = x0.a_2.c(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setMeasurePolicy, textColumnPolicy, composer);
            l0.d_2.R(setLocals, textColumnLocals, composer);
            if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), textColumnKey)) {
                l0.m_2.n(textColumnKey, composer, textColumnKey, setKeyHash);
            }
            l0.d_2.R(setModifier, textColumnNodeModifier, composer);
            long baseNameColor = e1.v_2.c;
            float alpha = this.alpha;
            // The name colour is e1.v_2.c combined with alpha through e1.v_2.b; every coloured
            // element below goes through the same call with the same alpha.
            long nameColor = e1.v_2.b(alpha, baseNameColor);
            long nameFontSize = o1.c_2.t(15);
            androidx.compose.ui.text.font.FontWeight nameFontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            t2.b(this.name, null, nameColor, nameFontSize, nameFontWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122834);
            // The replace group gives the optional tag block its own slot, so showing or hiding
            // tags does not shift the groups after it.
            composer.startReplaceGroup(-1271064011);
            List list = this.tags;
            // true ^ isEmpty() equals !isEmpty(), so an empty list emits only the empty group.
            if (true ^ list.isEmpty()) {
                // The value 4 goes both to the spacer before the tags and to one of the flow row's
                // two t.i_2.g arguments; 6 goes to the other.
                float tagSpacing = 4;
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, tagSpacing));
                // The tag content is a new ServerTagsContent holding the same list, callback and
                // alpha, wrapped by t0.f_2.b under a fixed key.
                t.d0_2.a(null, t.i_2.g(6), t.i_2.g(tagSpacing), 0, 0, null, (kotlin.jvm.functions.Function3) t0.f_2.b(-1956361271, new ServerTagsContent(list, this.onTagClick, alpha), composer),
                        composer, 1573296);
            }
            composer.endReplaceGroup();
            // This group is opened whether or not the status row is drawn, so the groups after it
            // keep stable positions.
            composer.startReplaceGroup(-1271032976);
            androidx.compose.ui.graphics.Shape rectangleShape = e1.o0_2.a_3;
            String location = this.location;
            boolean isOnline = this.isOnline;
            // The status row appears when there is a location or the server is offline. For
            // example, a location with an online server shows the dot and the location; a null
            // location with an offline server shows the dot and the offline label; a null location
            // with an online server shows nothing.
            if (location != null || !isOnline) {
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 2));
                androidx.compose.foundation.layout.RowMeasurePolicy statusRowPolicy = t.x0_2.b(startArrangement, verticalAlignment, composer, 48);
                int statusRowKey = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap statusRowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier statusRowNodeModifier = x0.a_2.c(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(setMeasurePolicy, statusRowPolicy, composer);
                l0.d_2.R(setLocals, statusRowLocals, composer);
                if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), statusRowKey)) {
                    l0.m_2.n(statusRowKey, composer, statusRowKey, setKeyHash);
                }
                l0.d_2.R(setModifier, statusRowNodeModifier, composer);
                // Status dot: success color when online, danger color when offline
                t.n_2.a(androidx.compose.foundation.a_2.b(id.a_2.g(androidx.compose.foundation.layout.c_2.i(modifier, 7),
                        z.e_2.a), isOnline ? e1.v_2.b(alpha, AppColors.Success) : e1.v_2.b(alpha, AppColors.Danger), rectangleShape), composer, 0);
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.l(5));
                // The location text and the offline label each sit in their own keyed group, so
                // toggling one does not disturb the other.
                composer.startReplaceGroup(449535054);
                if (location != null) {
                    t2.b(location, null, e1.v_2.b(alpha, AppColors.TextMuted), o1.c_2.t(12), null, 0L, null, 0L, 0, false, 1, 0, null, composer,
                            3072, 3072, 122866);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(449547114);
                if (!isOnline) {
                    composer.startReplaceGroup(449548316);
                    // The spacer between the location and the offline label is added only when
                    // both are shown.
                    if (location != null) {
                        t.b_2.a(composer, androidx.compose.foundation.layout.c_2.l(6));
                    }
                    composer.endReplaceGroup();
                    t2.b(nb.d_2.I(R.string.offline, composer), null, e1.v_2.b(alpha, AppColors.Danger), o1.c_2.t(11), null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                composer.endReplaceGroup();
                // This endNode sits inside the if, so it runs only when the status row's
                // startReusableNode ran.
                composer.endNode();
            }
            // This closes the status group, then the text column, then the info row, the reverse
            // of the order they were opened.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // The trailing row is a sibling of the info row inside the outer row, so it receives
            // the width the weighted row leaves.
            androidx.compose.foundation.layout.RowMeasurePolicy trailingRowPolicy = t.x0_2.b(t.i_2.g(8), verticalAlignment, composer, 54);
            int trailingRowKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap trailingRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier trailingRowNodeModifier = x0.a_2.c(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setMeasurePolicy, trailingRowPolicy, composer);
            l0.d_2.R(setLocals, trailingRowLocals, composer);
            if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), trailingRowKey)) {
                l0.m_2.n(trailingRowKey, composer, trailingRowKey, setKeyHash);
            }
            l0.d_2.R(setModifier, trailingRowNodeModifier, composer);
            composer.startReplaceGroup(-41725526);
            // The load meter needs both a non-null load and an online server; an offline server
            // never shows load, even when one is reported.
            if (server.getLoad() != null && isOnline) {
                androidx.compose.foundation.layout.ColumnMeasurePolicy loadColumnPolicy = t.q_2.a(topArrangement, x0.b_2.G, composer, 48);
                int loadColumnKey = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap loadColumnLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier loadColumnNodeModifier = x0.a_2.c(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(setMeasurePolicy, loadColumnPolicy, composer);
                l0.d_2.R(setLocals, loadColumnLocals, composer);
                if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), loadColumnKey)) {
                    l0.m_2.n(loadColumnKey, composer, loadColumnKey, setKeyHash);
                }
                l0.d_2.R(setModifier, loadColumnNodeModifier, composer);
                // The load is read again here, and later for colour and fill. Each read unboxes
                // getLoad(), which the null check above covered.
                String loadText = nb.d_2.J(R.string.load_percent, new Object[]{server.getLoad()}, composer);
                int load = server.getLoad();
                // Colour bands: below 50 is Success, 50 to 79 is Warning, 80 and up is Danger. For
                // example, a load of 65 is not below 50 but is below 80, so it gets Warning.
                t2.b(loadText, null, e1.v_2.b(alpha, load < 50 ? AppColors.Success : load < 80 ? AppColors.Warning : AppColors.Danger),
                        o1.c_2.t(11), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                // The value 4 goes to c_2.c both for the gap above the bar and for the track, so
                // both change together.
                float barHeight = 4;
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, barHeight));
                androidx.compose.ui.Modifier trackModifier = androidx.compose.foundation.a_2.b(id.a_2.g(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.l(52),
                        barHeight), z.e_2.a(2)), AppColors.TrackBackground, rectangleShape);
                androidx.compose.ui.layout.MeasurePolicy trackPolicy = t.n_2.e(x0.b_2.t, false);
                int trackKey = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier trackNodeModifier = x0.a_2.c(composer, trackModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(setMeasurePolicy, trackPolicy, composer);
                l0.d_2.R(setLocals, trackLocals, composer);
                if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), trackKey)) {
                    l0.m_2.n(trackKey, composer, trackKey, setKeyHash);
                }
                l0.d_2.R(setModifier, trackNodeModifier, composer);
                // Bar filled to the load percentage, clamped to 0..100
                androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.b,
                        nb.d_2.l(server.getLoad(), 0, 100) / 100.0F);
                int fillLoad = server.getLoad();
                // The fill repeats the label's colour bands, so the text and the bar always match;
                // for example, a load of 35 is Success in both.
                t.n_2.a(androidx.compose.foundation.a_2.b(fillModifier,
                        e1.v_2.b(alpha, fillLoad < 50 ? AppColors.Success : fillLoad < 80 ? AppColors.Warning : AppColors.Danger), rectangleShape), composer, 0);
                // These calls close the track box, then the load column, in reverse opening order.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Three exclusive branches, each with its own group key: locked shows the lock,
            // selected shows the check, and otherwise an empty group is emitted.
            if (this.isLocked) {
                composer.startReplaceGroup(-1292196713);
                androidx.compose.ui.graphics.vector.ImageVector lockIcon = id.a_2.p();
                String lockedDescription = nb.d_2.I(R.string.premium_locked, composer);
                long lockTint = AppColors.Primary;
                i0.e1_2.b(lockIcon, lockedDescription, androidx.compose.foundation.layout.c_2.i(modifier, 20), lockTint, composer, 384, 0);
                composer.endReplaceGroup();
            } else if (this.isSelected) {
                composer.startReplaceGroup(-1291871492);
                androidx.compose.ui.graphics.vector.ImageVector checkIcon = o8.b_2.b;
                // The check icon is built on first use and stored in o8.b_2.b; later calls reuse
                // that stored ImageVector.
                if (checkIcon == null) {
                    androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = VectorIcons.builder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, false);
                    int defaultFillType = k1.h0_2.a;
                    androidx.compose.ui.graphics.SolidColor fill = VectorIcons.fill(e1.v_2.b);
                    ArrayList pathNodes = new ArrayList<>(32);
                    // The path nodes trace the check mark with absolute and relative line segments
                    // on the 24-unit grid, and k1.j_2.c is appended last.
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.0F, 16.17F));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(4.83F, 12.0F));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.42F, 1.41F));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(9.0F, 19.0F));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(21.0F, 7.0F));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41F, -1.41F));
                    pathNodes.add(k1.j_2.c);
                    VectorIcons.addPath(iconBuilder, pathNodes, fill);
                    checkIcon = iconBuilder.build();
                    o8.b_2.b = checkIcon;
                }
                String selectedDescription = nb.d_2.I(R.string.selected, composer);
                long checkTint = AppColors.Primary;
                i0.e1_2.b(checkIcon, selectedDescription, androidx.compose.foundation.layout.c_2.i(modifier, 20), checkTint, composer, 384, 0);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps a distinct slot for the case of neither locked nor
                // selected.
                composer.startReplaceGroup(-1291582231);
                composer.endReplaceGroup();
            }
            // These calls close the trailing row, then the outer row opened at the start of the
            // else branch.
            composer.endNode();
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}
