/*
 * Immutable settings for SDK initialization: a game id, a test-mode flag, a log level, an extras
 * map and optional mediation info. The constructor rejects a null game id, log level or extras
 * map, so only mediationInfo may be null. Equality, hashing and the printed form cover all five
 * fields in declaration order.
 */
package ads.model;

import com.unity3d.ads.LogLevel;
import com.unity3d.ads.MediationInfo;
import kotlin.jvm.internal.Intrinsics;
import app.ads2.StringUtils;

import java.util.Map;

public final class InitializationConfigurationInternal {
    public final String gameId;
    public final boolean isTestModeEnabled;
    public final LogLevel logLevel;
    public final Map extras;
    public final MediationInfo mediationInfo;

    public InitializationConfigurationInternal(String gameId, boolean isTestModeEnabled, LogLevel logLevel, Map extras, MediationInfo mediationInfo) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.gameId = gameId;
        this.isTestModeEnabled = isTestModeEnabled;
        this.logLevel = logLevel;
        // The map is kept as passed, so later changes to it by the caller change the results of
        // equals and hashCode.
        this.extras = extras;
        this.mediationInfo = mediationInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitializationConfigurationInternal)) return false;
        InitializationConfigurationInternal that = (InitializationConfigurationInternal) other;
        // logLevel and the boolean compare with ==, while gameId, extras and mediationInfo use
        // null-safe equals, so extras maps with the same entries match.
        return Intrinsics.areEqual(this.gameId, that.gameId) && this.isTestModeEnabled == that.isTestModeEnabled && this.logLevel == that.logLevel && Intrinsics.areEqual(this.extras, that.extras) && Intrinsics.areEqual(this.mediationInfo, that.mediationInfo);
    }

    @Override
    public final int hashCode() {
        // Folds gameId, the test-mode flag, logLevel and extras with multiplier 31 before adding
        // mediationInfo, which counts 0 when null.
        int hash2 = (this.extras.hashCode() + ((this.logLevel.hashCode() + StringUtils.addBooleanHash(this.gameId.hashCode() * 31, 31, this.isTestModeEnabled)) * 31)) * 31;
        MediationInfo mediationInfo = this.mediationInfo;
        return hash2 + (mediationInfo == null ? 0 : mediationInfo.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InitializationConfigurationInternal(");
        sb.append("gameId=");
        sb.append(this.gameId);
        sb.append(", ");
        sb.append("isTestModeEnabled=");
        sb.append(this.isTestModeEnabled);
        sb.append(", ");
        sb.append("logLevel=");
        sb.append(this.logLevel);
        sb.append(", ");
        sb.append("extras=");
        sb.append(this.extras);
        sb.append(", ");
        sb.append("mediationInfo=");
        sb.append(this.mediationInfo);
        sb.append(')');
        return sb.toString();
    }
}
