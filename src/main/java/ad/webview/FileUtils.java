/*
 * Builds a File naming child inside parent, after passing each argument with its name to gd.l_2.f.
 */
package ad.webview;

import java.io.File;

public final class FileUtils {
   public static final File childFile(File parent, String child) {
      gd.l_2.f(parent, "parent");
      gd.l_2.f(child, "child");
      return new File(parent, child);
   }
}
