package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsazo.app.data.model.Server
import theme.AppColors

/** The small labels on a server card, and what the ones with an explanation mean. */
object ServerTags {
    private const val P2P = "P2P"
    private const val ASIA = "Asia optimized"

    /** What the tags that have an explanation mean, shown when one is tapped. */
    const val INFO = "P2P: file sharing is allowed on this server.\nAsia optimized: routed for fast connections to Asia."

    /** The server's free label (for free accounts), P2P with its speed, and the Asia route. */
    @JvmStatic
    fun tagsOf(server: Server, isFree: Boolean): List<String> = listOfNotNull(
        server.freeLabel?.takeIf { isFree && it.isNotBlank() },
        if (server.p2pAllowed == true) server.p2pGbps?.let { "$P2P $it Gbps" } ?: P2P else null,
        if (server.isAsiaOptimized()) ASIA else null,
    )

    @JvmStatic
    fun hasTagInfo(tag: String): Boolean = tag.startsWith(P2P) || tag == ASIA

    @JvmStatic
    @Composable
    fun TagChip(text: String, modifier: Modifier, alpha: Float) {
        Text(
            text,
            modifier.alpha(alpha).background(Color(AppColors.Highlight.toULong()), RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color(AppColors.TextSecondary.toULong()),
            fontSize = 11.sp,
        )
    }
}

/** The server's name for the Premium message: "name (city, country)". */
object ServerLabels {
    @JvmStatic
    fun labelDetail(server: Server): String = listOfNotNull(server.city, server.country).joinToString(", ")

    @JvmStatic
    fun formatServerLabel(server: Server, detail: String): String =
        if (detail.isBlank()) server.displayName else server.displayName + " (" + detail + ")"
}
