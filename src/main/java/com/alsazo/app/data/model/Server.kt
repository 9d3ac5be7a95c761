/*
 * Models one server entry read from JSON through Gson. SerializedName maps snake_case keys onto
 * camelCase properties, and most fields are nullable or default to null. Both derived members read
 * only name: displayName removes the Premium Asia tag, and isAsiaOptimized checks for that tag.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class Server(
    val id: String,
    val name: String,
    val hostname: String,
    val country: String,
    @SerializedName("country_code") val countryCode: String?,
    val city: String?,
    val flag: String?,
    val load: Int?,
    val online: Boolean?,
    val protocols: List<String>?,
    @SerializedName("is_default") val isDefault: Boolean?,
    val scramble: ScrambleServerConfig? = null,
    val reality: RealityServerConfig? = null,
    val privateTransport: PrivateTransportConfig? = null,
    @SerializedName("access_tier") val accessTier: String? = null,
    @SerializedName("free_access") val freeAccess: Boolean? = null,
    @SerializedName("free_label") val freeLabel: String? = null,
    @SerializedName("requires_upgrade") val requiresUpgrade: Boolean? = null,
    @SerializedName("p2p_allowed") val p2pAllowed: Boolean? = null,
    @SerializedName("p2p_gbps") val p2pGbps: Int? = null,
    @SerializedName("p2p_featured") val p2pFeatured: Boolean? = null,
    val forsure: Boolean? = null,
    @SerializedName("forsure_enhanced") val forsureEnhanced: Boolean? = null
) {
    // Strips a "· Premium Asia" / "· Premium Asia Pool" suffix from the name and
    // collapses the leftover whitespace.
    val displayName: String
        get() {
            // The tag and the spaces around it are replaced by one space wherever they appear, so
            // "Tokyo · Premium Asia Pool 2" becomes "Tokyo 2".
            val stripped = Regex("""\s*·\s*Premium Asia(?: Pool)?\s*""", RegexOption.IGNORE_CASE)
                .replace(name, " ")
            // Trim drops the space left behind when the tag ended the name, so "Tokyo · Premium
            // Asia" gives "Tokyo " and then "Tokyo".
            return Regex("""\s{2,}""").replace(stripped, " ").trim()
        }

    // Matches the "Premium Asia" tag only as whole words, so "Premium Asian" does not count.
    fun isAsiaOptimized(): Boolean =
        Regex("""\bPremium Asia(?: Pool)?\b""", RegexOption.IGNORE_CASE).containsMatchIn(name)
}
