/*
 * Holds one reader of integer manifest properties, checked by name on construction and kept in a
 * final field for later use.
 */
package ad.webview;

import gd.Intrinsics;
import pa.AndroidManifestIntPropertyReader;

public final class ManifestPropertyHolder {
    public final AndroidManifestIntPropertyReader manifestIntReader;

    public ManifestPropertyHolder(AndroidManifestIntPropertyReader androidManifestIntPropertyReader) {
        Intrinsics.checkNotNullParameter(androidManifestIntPropertyReader, "androidManifestIntPropertyReader");

        this.manifestIntReader = androidManifestIntPropertyReader;
    }
}
