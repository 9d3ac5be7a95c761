package app.home

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Building a material vector icon from Java, whose ImageVector.Builder constructor, SolidColor
 * constructor and addPath take Compose value classes: the builder with the icon's size in dp and
 * its viewport, a solid fill from a packed colour, and one filled path from its nodes.
 */
object VectorIcons {
    /** The AutoMirrored.Filled.ExitToApp icon of the log-out button, built on first use. */
    @JvmField
    var exitToAppIcon: ImageVector? = null

    @JvmStatic
    fun builder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    @JvmStatic
    fun fill(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
}
