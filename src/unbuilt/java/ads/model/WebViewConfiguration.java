/*
 * Immutable description of web view content: an integer version, an entry point, a list of
 * additional files and a type string. Only type has an accessor, and the other fields are read
 * directly. equals, hashCode and toString all cover the four fields in the same order.
 */
package ads.model;

import com.google.android.gms.internal.measurement.w1_2;
import gd.Intrinsics;
import app.ads2.StringUtils;

import java.util.List;

public final class WebViewConfiguration {
    public final int version;
    public final String entryPoint;
    public final List additionalFiles;
    public final String type;

    /**
     * No null checks are made; the list is stored as passed, so later changes to it alter equality
     * and hashing.
     */
    public WebViewConfiguration(int version, String entryPoint, List additionalFiles, String type) {
        this.version = version;
        this.entryPoint = entryPoint;
        this.additionalFiles = additionalFiles;
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebViewConfiguration)) return false;
        WebViewConfiguration that = (WebViewConfiguration) other;
        // version compares by value, while entryPoint, the file list and type use null-safe
        // equals, so lists with equal elements in the same order match.
        return this.version == that.version && Intrinsics.areEqual(this.entryPoint, that.entryPoint) && Intrinsics.areEqual(this.additionalFiles, that.additionalFiles) && Intrinsics.areEqual(this.type, that.type);
    }

    @Override
    public final int hashCode() {
        int hash1 = Integer.hashCode(this.version) * 31;
        int hash2 = w1_2.h(this.entryPoint, hash1, 31);
        int hash3 = (this.additionalFiles.hashCode() + hash2) * 31;
        return this.type.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WebViewConfiguration(");
        sb.append("version=");
        sb.append(this.version);
        sb.append(", ");
        sb.append("entryPoint=");
        sb.append(this.entryPoint);
        sb.append(", ");
        sb.append("additionalFiles=");
        sb.append(this.additionalFiles);
        sb.append(", ");
        sb.append("type=");
        return StringUtils.appendClosing(sb, this.type, ')');
    }
}
