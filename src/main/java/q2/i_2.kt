@file:JvmName("i_2")

package q2

import androidx.compose.ui.text.style.TextAlign

/**
 * Compose UI's TextAlign, a value class that Java cannot construct, under the name that the
 * decompiled files call it by: the alignment for its stored value (1 Left, 2 Right, 3 Center,
 * 4 Justify, 5 Start, 6 End).
 */
fun of(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> throw IllegalArgumentException("No TextAlign with value $value")
}
