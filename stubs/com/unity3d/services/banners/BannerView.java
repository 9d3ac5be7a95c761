// Stand-in for Unity Ads (not served): the SDK's banner view, of which the app calls destroy. The
// stand-in never shows a banner, so there is nothing to release.
package com.unity3d.services.banners;

public class BannerView {
    public void destroy() {
    }
}
