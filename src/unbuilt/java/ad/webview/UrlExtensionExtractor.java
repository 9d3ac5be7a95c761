/*
 * Returns the text after the last dot of a URL's final path segment once the query is dropped. It
 * gives null when that segment has no dot or nothing follows the last dot.
 */
package ad.webview;

import android.net.Uri;

import gd.Intrinsics;
import od.StringUtils;

/** Извлекает расширение файла из URL. */
public final class UrlExtensionExtractor {

    public final BroadcastContinuation removeUrlQuery;

    public UrlExtensionExtractor(BroadcastContinuation removeUrlQuery) {
        Intrinsics.checkNotNullParameter(removeUrlQuery, "removeUrlQuery");
        this.removeUrlQuery = removeUrlQuery;
    }

    public final String extractExtension(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // removeUrlQuery is only checked for null here; the query is removed with Uri instead.
        removeUrlQuery.getClass();
        String urlWithoutQuery =
                Uri.parse(url).buildUpon().clearQuery().build().toString();
        Intrinsics.checkNotNullExpressionValue(urlWithoutQuery, "toString(...)");
        String str = StringUtils.substringAfterLast(urlWithoutQuery, '/', urlWithoutQuery);
        String extension = null;
        if (!StringUtils.contains(str, '.')) {
            return null;
        }
        String extractedExt = StringUtils.substringAfterLast(str, '.', str);
        // A trailing dot, as in "file.", leaves an empty suffix, which gives null.
        if (extractedExt.length() != 0) {
            extension = extractedExt;
        }
        return extension;
    }
}
