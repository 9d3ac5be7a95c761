/*
 * Immutable settings for loading an ad for a placement: optional markup, mediation ad unit id and
 * mediation info, a required extras map, and an ad type and format. The masked constructor derives
 * the ad type and may override the format before the null checks run, then stores everything.
 * equals, hashCode and toString cover all seven fields.
 */
package ads.model;

import com.unity3d.ads.AdFormat;
import com.unity3d.ads.MediationInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LoadConfigurationInternal {
    public final String placementId;
    public final String adMarkup;
    public final String mediationAdUnitId;
    public final MediationInfo mediationInfo;
    public final Map extras;
    public final AdType adType;
    public final AdFormat adFormat;

    // Bit 0x20 of mask selects a fullscreen ad type, bit 0x40 an unspecified ad format.
    public LoadConfigurationInternal(String placementId, String adMarkup, String mediationAdUnitId, MediationInfo mediationInfo, Map extras, AdFormat adFormat, int mask) {
        // The ad type is never taken from a caller argument: it is REWARDED_OFFERS unless bit 0x20
        // is set.
        AdType adType = AdType.REWARDED_OFFERS;
        if ((mask & 0x20) != 0) {
            adType = AdType.FULLSCREEN;
        }
        // This override runs before the null check on adFormat, so with bit 0x40 a null format is
        // accepted; for example mask 0x60 gives FULLSCREEN and UNSPECIFIED, while mask 0 keeps the
        // given format, which must then be non-null.
        if ((mask & 0x40) != 0) {
            adFormat = AdFormat.UNSPECIFIED;
        }
        // Only placementId, extras and adFormat are required; adMarkup, mediationAdUnitId and
        // mediationInfo may be null.
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
        this.placementId = placementId;
        this.adMarkup = adMarkup;
        this.mediationAdUnitId = mediationAdUnitId;
        this.mediationInfo = mediationInfo;
        this.extras = extras;
        this.adType = adType;
        this.adFormat = adFormat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadConfigurationInternal)) return false;
        LoadConfigurationInternal that = (LoadConfigurationInternal) other;
        // adType and adFormat compare with ==, and the other five fields use null-safe equals.
        return Intrinsics.areEqual(this.placementId, that.placementId) && Intrinsics.areEqual(this.adMarkup, that.adMarkup) && Intrinsics.areEqual(this.mediationAdUnitId, that.mediationAdUnitId) && Intrinsics.areEqual(this.mediationInfo, that.mediationInfo) && Intrinsics.areEqual(this.extras, that.extras) && this.adType == that.adType && this.adFormat == that.adFormat;
    }

    @Override
    public final int hashCode() {
        // Nullable strings and mediationInfo count 0 when null; fields fold with multiplier 31 in
        // declaration order, ending with adFormat.
        int hash1 = this.placementId.hashCode() * 31;
        String adMarkup = this.adMarkup;
        int hash2 = (hash1 + (adMarkup == null ? 0 : adMarkup.hashCode())) * 31;
        String mediationAdUnitId = this.mediationAdUnitId;
        int hash3 = (hash2 + (mediationAdUnitId == null ? 0 : mediationAdUnitId.hashCode())) * 31;
        MediationInfo mediationInfo = this.mediationInfo;
        return this.adFormat.hashCode() + ((this.adType.hashCode() + ((this.extras.hashCode() + ((hash3 + (mediationInfo != null ? mediationInfo.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadConfigurationInternal(");
        sb.append("placementId=");
        sb.append(this.placementId);
        sb.append(", ");
        sb.append("adMarkup=");
        sb.append(this.adMarkup);
        sb.append(", ");
        sb.append("mediationAdUnitId=");
        sb.append(this.mediationAdUnitId);
        sb.append(", ");
        sb.append("mediationInfo=");
        sb.append(this.mediationInfo);
        sb.append(", ");
        sb.append("extras=");
        sb.append(this.extras);
        sb.append(", ");
        sb.append("adType=");
        sb.append(this.adType);
        sb.append(", ");
        sb.append("adFormat=");
        sb.append(this.adFormat);
        sb.append(')');
        return sb.toString();
    }
}
