/*
 * Picks one of two bodies by kind. Kind 0 is lazy-list item content that draws the
 * ServerGroupSection at the given index. Any other kind resolves a font and returns its Typeface.
 * The captured value is cast unchecked to what that branch expects.
 */
package app.home

import android.graphics.Typeface

class ContentLambda(private val kind: Int, private val captured: Any) : (Any?, Any?, Any?, Any?) -> Any {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope?
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changedFlags = (p4 as Number).toInt()
                // Bits 1–2 say whether itemScope changed: when the caller left them unset, the
                // composer is asked and 4 (changed) or 2 (same) is stored. Bits 4–5 get 32 or 16
                // for index the same way.
                val flags = (if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(itemScope)) 4 else 2) else changedFlags)
                val nextFlags = (if ((changedFlags and 0x30) == 0) flags or (if (composer.changed(index)) 32 else 16) else flags)
                // Example: changedFlags 128 with scope and index unchanged gives 128|2|16 = 146,
                // so a skipping composer jumps to the group end.
                if ((nextFlags and 0x93) != 146 || !composer.skipping) {
                    val items = captured as List<ServerGroupSection>
                    val currentSection = items[index]
                    composer.startReplaceGroup(1964726321)
                    ServerGroupSectionItem(currentSection, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val family = p1 as androidx.compose.ui.text.font.FontFamily?
                val weight = p2 as androidx.compose.ui.text.font.FontWeight?
                val style = (p3 as androidx.compose.ui.text.font.FontStyle).value
                val synthesis = p4 as androidx.compose.ui.text.font.FontSynthesis
                val loader = captured as androidx.compose.ui.text.font.FontFamily.Resolver
                // A null weight falls back to FontWeight.Normal.
                val result = loader.resolve(family, weight ?: androidx.compose.ui.text.font.FontWeight.Normal, androidx.compose.ui.text.font.FontStyle(style), synthesis)
                // The resolver keeps the cache of typefaces that are still loading, so the current
                // value is the typeface to draw with now.
                val typeface = result.value

                return typeface as Typeface
            }
        }
    }
}
