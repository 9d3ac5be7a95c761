/*
 * Wraps one CacheDirectoryProvider2 in a public final field after passing it to gd.l_2.f with its
 * name.
 */
package ad.webview;

import app.identity.CacheDirectoryProvider2;

public final class CacheAccessor {
   public final CacheDirectoryProvider2 cacheRepository;

   public CacheAccessor(CacheDirectoryProvider2 cacheRepository) {
      gd.l_2.f(cacheRepository, "cacheRepository");
      this.cacheRepository = cacheRepository;
   }
}
