/*
 * Names a file by UrlHasher.hash of the whole URL, plus '.' and an extension cut out with od.j_2
 * calls on '?', '/' and '.'. The bare hash is used instead when od.j_2.x0 returns true for that
 * extension.
 */
package ad.webview;

import hashing.UrlHasher;

public final class UrlUtils {
   public static final String fileNameFromUrl(String url) {
      gd.l_2.f(url, "url");
      String withoutQuery = od.j_2.L0(url, '?');
      String lastSegment = od.j_2.J0(withoutQuery, '/', withoutQuery);
      String fileName;
      String extension = od.j_2.J0(lastSegment, '.', "");
      if(!od.j_2.x0(extension)) {
         fileName = UrlHasher.hash(url) + '.' + extension;
      } else {
         fileName = UrlHasher.hash(url);
      }

      return fileName;
   }
}
