/*
 * Two VPN protocols, each carrying a label for display, plus a parser that maps free text to one
 * of them. Companion.fromString trims and lowercases its input and picks FORSURE only on an exact
 * match, falling back to ENHANCED otherwise.
 */
package com.alsazo.app.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VpnProtocol {
    ENHANCED("Enhanced"),
    FORSURE("FORSURE");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String displayName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VpnProtocol fromString(String s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Locale.ROOT keeps the lowercasing independent of the device language.
            String lowerCase = StringsKt.trim(s).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Any other text, such as "Enhanced" or a misspelling, yields ENHANCED; for example "
            // ForSure " trims and lowercases to "forsure" and gives FORSURE.
            return lowerCase.equals("forsure") ? VpnProtocol.FORSURE : VpnProtocol.ENHANCED;
        }
    }

    public static EnumEntries<VpnProtocol> getEntries() {
        return ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    VpnProtocol(String displayName) {
        this.displayName = displayName;
    }
}
