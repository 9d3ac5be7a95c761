@file:JvmName("IconPaths")

package ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * The steps of building a material icon, for the decompiled callers in Java: the library's
 * constructors and addPath take value classes (Dp, Color) and defaults, so their JVM forms are
 * synthetic or mangled.
 */

/** ImageVector.Builder.addPath(nodes, fill = fill), the step the material icons take for each path. */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)

/** ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f): a material icon's builder, as the callers start one. */
fun builder(name: String): ImageVector.Builder =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

/** SolidColor of a packed Color value, the fill the material icons use. */
fun solid(color: Long): SolidColor = SolidColor(Color(color.toULong()))
