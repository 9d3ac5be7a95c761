/*
 * Fills a FlowRow with one TagChip per tag string, in list order. Tags for which
 * ServerTags.hasTagInfo returns true get a modifier from androidx.compose.foundation.a_2.e
 * carrying onTagClick; the others keep the plain Modifier.Companion. The body is skipped under the
 * same changed-flags test that ServerCard uses.
 */
package app.home;

import java.util.List;

public final class ServerTagsContent implements kotlin.jvm.functions.Function3 {
    public final List tags;
    public final kotlin.jvm.functions.Function0 onTagClick;
    public final float alpha;

    public ServerTagsContent(List list, kotlin.jvm.functions.Function0 onTagClick, float alpha) {
        this.tags = list;
        this.onTagClick = onTagClick;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.FlowRowScope flowRowScope = (androidx.compose.foundation.layout.FlowRowScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        gd.l_2.f(flowRowScope, "$this$FlowRow");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The raw List is cast to List<String>; an entry that is not a String throws
            // ClassCastException when it is read.
            for (String str : (List<String>) this.tags) {
                boolean hasInfo = ServerTags.hasTagInfo(str);
                // Each chip starts from a fresh Modifier.Companion, so one tag's click handler
                // never carries over to the next tag.
                androidx.compose.ui.Modifier tagModifier = androidx.compose.ui.Modifier.Companion;
                if (hasInfo) {
                    tagModifier = androidx.compose.foundation.a_2.e(tagModifier, false, null, this.onTagClick, 7);
                }
                // Every chip receives the same alpha and 0 as its changed flags.
                ServerTags.TagChip(str, tagModifier, this.alpha, composer, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
