/*
 * Map key wrapping a Locale whose equality, hash and text all come from its BCP 47 language tag.
 * Two Locale objects with the same tag therefore act as one key.
 */
package app.locale;

import P3.k_2;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null locale field throws NullPointerException here and in hashCode.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleKey)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        String stLanguageTag = this.locale.toLanguageTag();
        Locale localeObj = ((LocaleKey) obj).locale;
        return k_2.a(stLanguageTag, localeObj.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
